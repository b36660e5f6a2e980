package obfuscated

import android.text.InputFilter

/**
 * Input filters for text fields.
 */
object InputFilters {
    /** Drops line breaks from what is typed or pasted. */
    val noLineBreaks: Array<InputFilter> = arrayOf(InputFilter { source, start, end, _, _, _ ->
        val text = source.subSequence(start, end)
        if (text.any { it == '\n' || it == '\r' }) text.filterNot { it == '\n' || it == '\r' } else null
    })
}
