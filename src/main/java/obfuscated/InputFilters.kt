package obfuscated

import android.text.InputFilter
import de.talvovio.meincongstar.shared.ui.validation.ValidationPatterns

/**
 * Input filters for text fields.
 */
object InputFilters {
    /** Drops line breaks from what is typed or pasted. */
    val noLineBreaks: Array<InputFilter> = arrayOf(InputFilter { source, start, end, _, _, _ ->
        val text = source.subSequence(start, end)
        if (text.any { it == '\n' || it == '\r' }) text.filterNot { it == '\n' || it == '\r' } else null
    })

    /** IBAN input: letters and digits (spaces kept for grouping), in upper case. */
    fun ibanFilters(): Array<InputFilter> = arrayOf(InputFilter.AllCaps(), InputFilter { source, start, end, _, _, _ ->
        val text = source.subSequence(start, end)
        if (text.all { it.isLetterOrDigit() || it == ' ' }) null else text.filter { it.isLetterOrDigit() || it == ' ' }
    })

    /** Whether the password has characters from enough of the character groups (digits, lower, upper, special). */
    fun hasCharacterGroups(password: String): Boolean = ValidationPatterns.containsEnoughCharacterGroups(password)

    /**
     * Whether the password meets the password rules the rules view lists: 8 to 16 characters, enough
     * character groups, only allowed characters.
     */
    fun isValidPassword(password: String?): Boolean =
        password != null && password.length in 8..16 && hasCharacterGroups(password) &&
            password.matches(Regex("^[a-zA-Z\\d\\Q°!\"§$%&/()=?`^{}´+~#<>|;:,._-²³@µüöäÜÖÄß'*\\E]*\$"))
}
