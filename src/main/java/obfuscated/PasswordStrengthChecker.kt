package obfuscated

import de.talvovio.meincongstar.shared.ui.validation.ValidationPatterns

/**
 * The password strength check: characters from at least three of the four groups (digits, lower
 * case, upper case, special characters), as ValidationPatterns counts them.
 */
object PasswordStrengthChecker {
    fun check(password: String?): Boolean = ValidationPatterns.containsEnoughCharacterGroups(password)
}
