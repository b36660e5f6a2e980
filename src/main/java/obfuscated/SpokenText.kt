package obfuscated

import android.content.Context
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.VerbatimTtsAnnotation
import androidx.compose.ui.text.buildAnnotatedString
import de.talvovio.meincongstar.R

/**
 * Builds text where matching parts, or every character when spellOut is set, carry a verbatim TTS
 * annotation.
 */
fun String.toSpokenText(
    regex: Regex? = null,
    spellOut: Boolean = false
): AnnotatedString {
    return buildAnnotatedString {
        val whitespace = Regex("\\s+")
        // Split text but keep delimiters
        val parts = splitWords(this@toSpokenText)
        parts.forEach { part ->
            // Unless spellOut is set, whitespace and parts not matching the given regex are appended as they are
            if (spellOut || whitespace.matches(part) || regex?.matches(part) == false) {
                if (spellOut){
                    // Each character gets its own annotation, so "AB" is read as "A", "B".
                    part.forEach { char ->
                        pushTtsAnnotation(VerbatimTtsAnnotation(char.toString()))
                        append(char.toString())
                        pop()
                    }
                } else {
                    append(part)
                }
            } else {
                // Enforces TalkBack to read entity letter by letter
                pushTtsAnnotation(VerbatimTtsAnnotation(part))
                append(part)
                pop()
            }
        }
    }
}

/**
 * Returns null for null input; otherwise expands abbreviations into their spoken forms.
 */
fun talkbackText(context: Context, text: String?): String? {
    if (text == null) {
        return null
    }
    // Replacements run in this order on plain substrings, so an earlier expansion can create text
    // that a later one matches.
    var result = text
        .replace(context.getString(R.string.additional_price), context.getString(R.string.talkback_zzgl_long))
        .replace(context.getString(R.string.talkback_mtl_abbr), context.getString(R.string.talkback_mtl_long))
        .replace(context.getString(R.string.talkback_zero_to_nine_abbr), context.getString(R.string.talkback_zero_to_nine_long))
        .replace(context.getString(R.string.talkback_zero_special_chars_abbr), context.getString(R.string.talkback_zero_special_chars_long))
        .replace(context.getString(R.string.talkback_mwst), context.getString(R.string.talkback_mwst_long))
        .replace(context.getString(R.string.legi_pin_masked), context.getString(R.string.talkback_legipin_masked_long))
    // Street abbreviations are only expanded where they end a word, ignoring case
    val streetAbbreviations = mapOf(
        context.getString(R.string.talkback_street_str_abbr) to context.getString(R.string.talkback_street_str_long),
        context.getString(R.string.talkback_street_pl_abbr) to context.getString(R.string.talkback_street_pl_long),
    )
    for ((abbreviation, spoken) in streetAbbreviations) {
        // The abbreviation is escaped so it is matched literally. The lookahead requires
        // whitespace, a non-word character or the end of text to follow, without consuming it.
        result = Regex(Regex.escape(abbreviation) + "(?=\\s|\$|\\W)", RegexOption.IGNORE_CASE).replace(result, spoken)
    }
    return result
}

/**
 * Splits a string into parts: every separator character becomes a part of its own,
 * and every run of other characters between separators becomes one part.
 */
fun splitWords(text: String): ArrayList<String> {
    val result = ArrayList<String>()
    val chars = text.toCharArray()
    val sequence = StringBuilder()
    for (char in chars) {
        if (TextChars.isSeparator(char)) {
            // Close the current run before adding the separator itself
            if (sequence.isNotEmpty()) {
                result.add(sequence.toString())
                sequence.clear()
            }
            result.add(char.toString())
        } else {
            sequence.append(char)
        }
    }
    // Flushes the trailing run, which has no separator after it.
    if (sequence.isNotEmpty()) {
        result.add(sequence.toString())
    }
    return result
}
