/*
 * Drives the change-password screen. It holds the old and new password inputs with client-side
 * rules, sends the change through ChangePasswordModel, and spreads server errors over field
 * errors, a general error text, an error event and an unexpected-error flag. changePassword is the
 * entry point and runs only when the validator accepts both inputs; retry and cancel reset the
 * flag its failure path sets. Two init blocks keep shared state in step: editing either password
 * clears the server's new-password error, and a moment without a foreground activity sets
 * leftAppDuringChange, which nothing here sets back.
 */
package de.talvovio.meincongstar.features.changepassword

import android.content.res.Resources
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.core.models.customer.CustomerRepository
import de.talvovio.meincongstar.core.models.oauth.AuthModel
import de.talvovio.meincongstar.core.network.mars.changepassword.ChangePasswordError
import de.talvovio.meincongstar.core.network.mars.changepassword.ChangePasswordException
import de.talvovio.meincongstar.core.util.FlowUtils
import de.talvovio.meincongstar.core.util.ForegroundActivityProvider
import de.talvovio.meincongstar.core.util.createActionWithProgress
import de.talvovio.validation.ValidationRules
import de.talvovio.validation.Validator
import java.util.UUID
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import javax.inject.Inject
import obfuscated.Logger
import obfuscated.PasswordStrengthChecker
import de.talvovio.meincongstar.shared.util.StringHasher
import androidx.lifecycle.ViewModel
import obfuscated.asViewInput
import androidx.lifecycle.viewModelScope

class ChangePasswordViewModel @Inject constructor(
    resources: Resources,
    private val changePasswordModel: ChangePasswordModel,
    customerRepository: CustomerRepository,
    foregroundActivityProvider: ForegroundActivityProvider,
    val authModel: AuthModel,
    private val stringHasher: StringHasher
) : ViewModel() {

    val userName = FlowUtils.derive({ it?.userName }, customerRepository.observeCustomer())
    /**
     * True once the customer has a user name that is neither null nor empty; a missing customer
     * yields false.
     */
    val showUserName = FlowUtils.derive({ it.isNullOrEmpty().not() }, userName)

    val unexpectedErrorOccurred = MutableStateFlow(false)

    val oldPassword = MutableStateFlow("").asViewInput()

    /**
     * Rules apply in the order given. The length range is inclusive, so 12 and 32 characters pass.
     * The regex quotes the symbols with \Q...\E so they match literally, and allows only ASCII
     * letters, digits and those symbols. An 11-character password fails the first rule.
     * "Passwort12345€" has 14 characters, so it passes the length rule but fails the regex because
     * € is not listed.
     */
    val newPassword = MutableStateFlow("").asViewInput(
        ValidationRules.lengthRule(12..32, R.string.change_password_too_short_or_long),
        ValidationRules.regexRule(
            Regex("""^[a-zA-Z\d\Q°!"§$%&/()=?\\`^{}´+~#<>|;:,._-²³@µüöäÜÖÄß'*\E]*$"""),
            resources.getString(
                R.string.password_contains_invalid_chars,
                """°!"§$%&/()=?\`^{}´+~#<>|;:,._-²³@µüöäÜÖÄß'*"""
            )
        ),
        ValidationRules.predicateRule(R.string.change_password_too_weak) {
            // The outcome of the third rule is taken from PasswordStrengthChecker.check on the
            // typed text.
            PasswordStrengthChecker.check(it)
        },
    )

    /**
     * Only non-blankness is checked here; length, characters and strength are left to the
     * validator when the button is pressed.
     */
    val isChangePwButtonEnabled = FlowUtils.combineStates(oldPassword.text, newPassword.text) { oldPw, newPw ->
        oldPw.isNotBlank() && newPw.isNotBlank()
    }

    val loginError = MutableStateFlow<String?>(null)
    val newPasswordError = MutableStateFlow<String?>(null)

    /**
     * When both are set, the login error is shown and the new-password error stays hidden until
     * loginError becomes null.
     */
    val generalError = FlowUtils.combineStates(loginError, newPasswordError) { loginErrorText, newPasswordErrorText ->
        loginErrorText ?: newPasswordErrorText
    }

    /**
     * Replay 1 lets a collector that subscribes late still receive the last event, and DROP_OLDEST
     * lets every tryEmit below succeed without suspending.
     */
    val errorEvents = MutableSharedFlow<Boolean>(
        replay = 1,
        extraBufferCapacity = Int.MAX_VALUE,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    val isLoading = MutableStateFlow(false)

    /**
     * Fixed for the lifetime of this ViewModel. changePassword hashes it together with both
     * passwords, so repeating with the same inputs, as retry does, hashes the same values.
     */
    private val correlationId = UUID.randomUUID().toString()

    val passwordChanged = MutableStateFlow(false)

    /**
     * validate in changePassword and the showError calls for server errors work on the two inputs
     * registered here.
     */
    private val validator = Validator(resources, this).apply {
        register(oldPassword, newPassword)
    }

    // Any edit of the old or new password clears the server-side password error.
    init {
        val oldAndNewPw = FlowUtils.combineStates(oldPassword.text, newPassword.text) { oldPW, newPw ->
            oldPW + newPw
        }
        viewModelScope.launch {
            // A StateFlow collector also receives the current value at once, so this runs on start
            // too, while newPasswordError is still null.
            oldAndNewPw.collect {
                newPasswordError.value = null
            }
        }
    }

    /**
     * Declared before the init block that writes it, because property initializers and init blocks
     * run in source order.
     */
    val leftAppDuringChange = MutableStateFlow(false)

    // Remembers that the app was sent to the background while this screen was alive.
    init {
        // Having no current activity is read as the app being in the background.
        val appIsInForeground = FlowUtils.derive(foregroundActivityProvider.currentActivityFlow) { it != null }
        viewModelScope.launch {
            appIsInForeground.collect { isForeground ->
                if (isForeground.not()) {
                    leftAppDuringChange.value = true
                }
            }
        }
    }

    fun changePassword() {
        if (validator.validate()) {
            // Earlier server errors are cleared before the new attempt, so stale text does not
            // remain while it runs.
            newPasswordError.value = null
            loginError.value = null

            // This local name shadows the field; the hasher gets the screen's fixed UUID plus both
            // passwords.
            val correlationId = stringHasher.hash(
                this.correlationId, oldPassword.value, newPassword.value
            )

            createActionWithProgress(isLoading) {
                changePasswordModel.changePassword(
                    correlationId,
                    oldPassword.value,
                    newPassword.value
                )
                // Reached only when the model call returns without throwing.
                passwordChanged.value = true
            }.apply { onError = { throwable ->
                if (throwable is ChangePasswordException) {
                    val error = throwable.error
                    val errorText = throwable.errorText
                    when (error) {
                        // Password-rule failures reported by the server are shown on the
                        // new-password field, like the local rules.
                        ChangePasswordError.PWD_EQUAL_CUSTOMER_NAME,
                        ChangePasswordError.PWD_NOT_STRONG_ENOUGH,
                        ChangePasswordError.PWD_TOO_SHORT,
                        ChangePasswordError.PWD_TOO_LONG,
                        ChangePasswordError.PWD_HAS_ILLEGAL_CHARACTERS,
                        ChangePasswordError.PWD_EMPTY -> validator.showError(errorText, newPassword)
                        ChangePasswordError.CURRENT_PWD_INVALID -> {
                            // The rejected old password is emptied so the user types it again.
                            oldPassword.value = ""
                            validator.showError(errorText, oldPassword)
                        }
                        ChangePasswordError.PWD_EQUAL_OLD_PWD -> {
                            // This case and the ones below fire the error event and put the text
                            // into the general error instead of a field.
                            errorEvents.tryEmit(true)
                            newPasswordError.value = errorText
                        }
                        ChangePasswordError.MULTIPLE_WRONG_PWD -> {
                            errorEvents.tryEmit(true)
                            loginError.value = errorText
                            // Unlike LOGIN_DEACTIVATED, this case also empties the old password
                            // field.
                            oldPassword.value = ""
                        }
                        ChangePasswordError.LOGIN_DEACTIVATED -> {
                            errorEvents.tryEmit(true)
                            loginError.value = errorText
                        }
                        ChangePasswordError.ERROR_OCCURRED_DURING_SAVE,
                        ChangePasswordError.UNEXPECTED_ERROR,
                        ChangePasswordError.NOT_AUTHORIZED_ERROR_OCCURED,
                        ChangePasswordError.NOT_AUTHORIZED -> {
                            errorEvents.tryEmit(true)
                            newPasswordError.value = errorText
                        }
                    }
                } else {
                    Logger.error(throwable, "change password failed!")
                    unexpectedErrorOccurred.value = true
                }
            } }.launchIn(viewModelScope, false)
        }
    }

    /** After an unexpected error: the error is cleared and the change sent again. */
    fun retry() {
        // The flag is reset first; if validation now fails, changePassword sends nothing and the
        // flag stays false.
        unexpectedErrorOccurred.value = false
        changePassword()
    }

    /** After an unexpected error: the error is cleared without sending again. */
    fun cancel() {
        unexpectedErrorOccurred.value = false
    }
}
