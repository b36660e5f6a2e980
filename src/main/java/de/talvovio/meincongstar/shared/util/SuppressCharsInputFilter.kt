package de.talvovio.meincongstar.shared.util

import android.text.InputFilter
import android.text.Spanned

/** Drops, as they are typed or pasted, the characters for which suppress answers true. */
class SuppressCharsInputFilter(private val suppress: (Char) -> Boolean) : InputFilter {
    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
        val kept = StringBuilder()
        for (i in start until end) {
            if (!suppress(source[i])) kept.append(source[i])
        }
        // null keeps the input as it is
        return if (kept.length == end - start) null else kept
    }
}
