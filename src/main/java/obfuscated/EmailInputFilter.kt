package obfuscated

import android.text.InputFilter
import android.text.Spanned

/** Keeps whitespace out of an e-mail address field: typed or pasted spaces are dropped. */
class EmailInputFilter : InputFilter {
    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
        val kept = source.subSequence(start, end).filterNot { it.isWhitespace() }
        return if (kept.length == end - start) null else kept
    }
}
