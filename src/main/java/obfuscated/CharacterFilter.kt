/*
 * Implements an Android InputFilter that removes every character the predicate accepts from the
 * inserted range. Spans are kept when the source is Spanned.
 */
package obfuscated

import android.text.InputFilter
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils

@DataClassAnnotation
class CharacterFilter(val predicate: ColorValue) : InputFilter {
    override fun filter(
        source: CharSequence,
        start: Int,
        end: Int,
        destination: Spanned,
        dstart: Int,
        dend: Int
    ): CharSequence? {
        StringBuilder(end - start).run {
            var isDirty = false
            for (i in start until end) {
                val currentChar = source[i]
                // A true result marks the character for removal, not for keeping.
                if (predicate.invoke(currentChar)) {
                    isDirty = true
                } else {
                    append(currentChar)
                }
            }
            if (!isDirty) {
                // Null tells the InputFilter caller to keep the original text. Example: inserting
                // "ab" with no matching characters returns null.
                return null
            } else if (source is Spanned) {
                val sp = SpannableString(this)
                // Spans from the first length characters of the source range are copied onto the
                // filtered text, starting at offset 0.
                TextUtils.copySpansFrom(source, start, start + length, null, sp, 0)
                return sp
            } else {
                return this
            }
        }
    }
}
