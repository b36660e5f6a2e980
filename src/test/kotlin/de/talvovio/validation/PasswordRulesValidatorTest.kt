/*
 * Runs the app's Validator over one password field built from three rules, and reads the message
 * the field ends up with.
 */
package de.talvovio.validation

import android.app.Application
import android.os.Looper
import androidx.lifecycle.ViewModel
import de.talvovio.meincongstar.R
import kotlinx.coroutines.flow.MutableStateFlow
import obfuscated.PasswordStrengthChecker
import obfuscated.asViewInput
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The change-password form's new-password rules (length 12..32, allowed characters, three of four
 * character groups), built as ChangePasswordViewModel builds them and checked by the app's
 * Validator: the first failing rule's message lands on the field; a server error stays until the
 * field is edited.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PasswordRulesValidatorTest {

    private val resources = RuntimeEnvironment.getApplication().resources
    /**
     * Validator takes a ViewModel, and an empty one is enough here.
     */
    private val viewModel = object : ViewModel() {}

    /**
     * Rule order matters because only the first failure shows. "Kurz1!" has 6 characters and fails
     * the length rule. "Sonnenschein 2024" has 17 characters, but its space is not in the quoted
     * set, so the regex fails. "sonnenschein2024" has only lowercase letters and digits, and the
     * test expects the strength rule to fail. Inside \Q…\E every symbol is literal.
     */
    private val newPassword = MutableStateFlow("").asViewInput(
        ValidationRules.lengthRule(12..32, R.string.change_password_too_short_or_long),
        ValidationRules.regexRule(Regex("""^[a-zA-Z\d\Q°!"§$%&/()=?\\`^{}´+~#<>|;:,._-²³@µüöäÜÖÄß'*\E]*$"""), "invalid characters"),
        ValidationRules.predicateRule(R.string.change_password_too_weak) { it: String -> PasswordStrengthChecker.check(it) },
    )
    /**
     * Only registered inputs are checked by validate().
     */
    private val validator = Validator(resources, viewModel).apply { register(newPassword) }

    /**
     * Sets the value and validates, then returns the field's message, or null once every rule
     * passes.
     */
    private fun errorFor(password: String): CharSequence? {
        newPassword.value = password
        validator.validate()
        return newPassword.error.value?.message
    }

    @Test
    fun firstFailingRuleShows_strongPasswordPasses() {
        assertEquals(resources.getString(R.string.change_password_too_short_or_long), errorFor("Kurz1!"))
        assertEquals("invalid characters", errorFor("Sonnenschein 2024"))
        assertEquals(resources.getString(R.string.change_password_too_weak), errorFor("sonnenschein2024"))
        assertNull(errorFor("Sonnenschein2024"))
        assertTrue(validator.validate())
    }

    @Test
    fun serverErrorStaysUntilEdited() {
        newPassword.value = "Sonnenschein2024!"
        // Sets a message that no rule produced. validate() then returns false even though the
        // value meets every rule.
        validator.showError("Passwort zu ähnlich", newPassword)
        assertFalse(validator.errors.value.isNullOrEmpty())
        assertEquals("Passwort zu ähnlich", newPassword.error.value?.message)
        assertFalse(validator.validate())

        newPassword.value = "Sonnenschein2024?"
        // The error clears only after the main looper runs, so the edit takes effect only once the
        // queue is idled.
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(newPassword.error.value)
        assertTrue(validator.validate())
    }
}
