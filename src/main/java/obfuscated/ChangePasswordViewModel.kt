/*
 * Drives a change-password form in which a current password field, a new password field with six
 * rules and a separate strength field with three rules all feed one combined UI state flow. A form
 * validator covers only the current and new password fields. It runs once at construction and
 * again in submit. submit checks the current password locally, hashes the operation id with both
 * inputs, and starts the save with isLoading as its busy flag, sending failures to showError,
 * which turns each error kind into a one-button dialog. changePassword stores the credentials,
 * tracks the event, shows a notification and calls df5.v.
 */
package obfuscated

import android.content.res.Resources
import androidx.lifecycle.viewModelScope
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.core.network.mars.changepassword.ChangePasswordError
import de.talvovio.meincongstar.core.network.mars.changepassword.ChangePasswordException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

@ClassMarker
@YX7
class ChangePasswordViewModel @ElementMarker constructor(
    customerRepository: CustomerRepository,
    foregroundActivityProvider: ForegroundActivityProvider,
    val authRepository: AuthRepository,
    val profileChangePasswordModel: ChangePasswordRepository,
    val credentialStore: CredentialSaver,
    val navController: df5,
    val notificationHandler: NotificationHandler,
    val tracking: AnalyticsTracker,
    val resources: Resources,
    val stringHasher: HashUtils4
) : BaseViewModel() {

    var handled = false
    val networkType = MutableStateFlow(NetworkType.CLASSIC)
    val customerFlow = FlowUtils.mapFlow(SharedLambda(14), customerRepository.observeCustomer())
    /**
     * No rules are attached to the current password field here; its length and character check is
     * done by hand in submit.
     */
    val currentPasswordField = validatedField(MutableStateFlow(""))
    val newPasswordField: ValidatedField<String>
    val newPasswordStrengthField: ValidatedField<String>

    init {

        // Start value of the new password input; each rule below pairs a check with a string
        // resource and a tracking label.
        val nullState = MutableStateFlow("")
        // PasswordRuleLambda variants 0, 1 and 2 receive the view model itself, so their checks
        // can read its state and are not limited to the typed text.
        val equalsUsernameRule = PasswordRuleValidator.rule(
            PredicateValidator(PasswordRuleLambda(this, 0)),
            R.string.create_login_input_rules_password_equals_username,
            "change password rule not equal username"
        )
        val minAndMaxLengthRule = PasswordRuleValidator.rule(
            LengthRangeValidator(12, 32),
            R.string.create_login_input_rules_password_length,
            "change password rule min max length"
        )

        // Accepts only text made of ASCII letters, digits and the characters quoted between \Q and
        // \E; an empty string also matches because of the star.
        val specialCharacterRule = PasswordRuleValidator.rule(
            TextDataPassFilter("^[a-zA-Z0-9\\Q!@.:-_\"§$%&/()=?`´\\E]*$"),
            R.string.create_login_input_rules_password_special_character,
            "change password rule special character"
        )

        val characterGroupRule = PasswordRuleValidator.rule(
            PredicateValidator(SharedLambda(15)),
            R.string.create_login_input_rules_password_character_groups,
            "change password rule not character groups"
        )

        val notEqualsRule = PasswordRuleValidator.rule(
            PredicateValidator(PasswordRuleLambda(this, 1)),
            R.string.create_login_input_rules_password_new_passwords_not_equal,
            "change password rule new password not equal"
        )

        val newPwdEqualsOldPwdRule = PasswordRuleValidator.rule(
            PredicateValidator(PasswordRuleLambda(this, 2)),
            R.string.create_login_input_rules_old_password_equal_new_password,
            "change password rule old password equal new password"
        )

        // All six rules sit on this field, and it is the only field whose validationState feeds
        // uiState.
        newPasswordField = validatedField(
            nullState,
            equalsUsernameRule,
            minAndMaxLengthRule,
            specialCharacterRule,
            characterGroupRule,
            notEqualsRule,
            newPwdEqualsOldPwdRule
        )

        // The strength field has its own start value and its own rules, and it is not given to
        // ruleValidator, so its result never blocks submit.
        val passwordStrengthNullState = MutableStateFlow("")

        val strengthMinAndMaxLengthRule = PasswordRuleValidator.rule(
            LengthRangeValidator(12, 32),
            R.string.change_password_too_short_or_long,
            null
        )

        val strengthSpecialCharacterFilter = TextDataPassFilter("^[a-zA-Z0-9\\Q!@.:-_\"§$%&/()=?`´\\E]*$")
        // The error text is formatted from a resource, with the symbol list passed as its
        // argument.
        val invalidCharsMessage = resources.getString(
            R.string.password_contains_invalid_chars,
            "°!\"§$%&/()=?\\`^{}´+~#<>|;:,._-²³@µüöäÜÖÄß'*"
        )
        // Built directly rather than through PasswordRuleValidator.rule, so it carries the
        // filter's pattern as its key and a formatted message instead of a resource id.
        val strengthSpecialCharacterRule = ValidationRule(
            strengthSpecialCharacterFilter,
            strengthSpecialCharacterFilter.pattern,
            RuleMessage(invalidCharsMessage)
        )

        val pos1PwdWeakRule = PasswordRuleValidator.rule(
            PredicateValidator(SharedLambda(16)),
            R.string.change_password_too_weak,
            null
        )

        newPasswordStrengthField = validatedField(
            passwordStrengthNullState,
            strengthMinAndMaxLengthRule,
            strengthSpecialCharacterRule,
            pos1PwdWeakRule
        )
    }

    val isSaving = MutableStateFlow(false)
    val isLoading = MutableStateFlow(false)
    /**
     * Created once per view model and reused as the first input of every hash built in submit.
     */
    val operationId = OperationIds.create("toString(...)")
    val ruleValidator: FormValidator

    init {
        // The validator is given only the current and new password fields.
        val validator = FormValidator(resources, this)
        validator.resetFields(currentPasswordField, newPasswordField)
        ruleValidator = validator
    }

    val dialogState = MutableStateFlow<PasswordState.DialogState<*>?>(null)

    /**
     * Emits a new state whenever any of the eight source flows changes; UiStateLambda(this, 4)
     * builds it from their latest values.
     */
    val uiState = FlowUtils.combineFlows(
        customerFlow,
        currentPasswordField.input,
        newPasswordField.input,
        newPasswordStrengthField.input,
        newPasswordField.validationState,
        isLoading,
        dialogState,
        isSaving,
        UiStateLambda(this, 4)
    )

    init {
        // The observer coroutine lives in viewModelScope, so it is cancelled when the view model
        // is cleared.
        viewModelScope.launch(block = ForegroundActivityObserver(foregroundActivityProvider.foregroundActivity, this))
        // Validation runs once at construction, before any input has been typed.
        ruleValidator.validate()
    }

    /**
     * Example: a 7-character current password, or one with a character outside the list, skips the
     * block and shows CURRENT_PWD_INVALID, which clears that field. A valid current password with
     * failing rules returns with no dialog.
     */
    fun submit() {
        val passwordInput = currentPasswordField.input.value

        // The current password must be 8 to 32 allowed characters long
        if (passwordInput != null) {
            val len = passwordInput.length
            if (8 <= len && len < 33
                && Regex("^[a-zA-Z\\d\\Q°!\"§$%&/()=?\\\\`^{}´+~#<>|;:,._-²³@µüöäÜÖÄß'*\\E]*$").matches(passwordInput)
            ) {
                if (ruleValidator.validate()) {
                    // Clears any earlier error dialog before the request starts.
                    dialogState.value = null

                    val passwordHash = stringHasher.hashOf(
                        operationId,
                        currentPasswordField.input.value,
                        newPasswordField.input.value
                    )
                    // onError is set before start, so a failure of the submit action reaches
                    // SubmitPasswordErrorLambda.
                    val submitActionStatus = ResultUtils.launchSubmit(isLoading, SubmitPasswordLambda(this, passwordHash))
                    submitActionStatus.onError = SubmitPasswordErrorLambda(this)
                    submitActionStatus.start(viewModelScope, false)
                }
                return
            }
        }

        showError(
            ChangePasswordException(
                ChangePasswordError.CURRENT_PWD_INVALID,
                resources.getString(R.string.change_password_old_error)
            )
        )
    }

    /**
     * Each listed error kind shows a dialog with one positive button and the exception's text as
     * title; only CURRENT_PWD_INVALID and MULTIPLE_WRONG_PWD also clear the current password field
     * and reset isSaving.
     */
    fun showError(e: ChangePasswordException) {
        val error = e.error

        val errorMessage = e.errorText

        val positiveBtnText = R.string.dialog_positive

        val currentDialogState = dialogState

        when (error) {
            ChangePasswordError.PWD_EQUAL_CUSTOMER_NAME, ChangePasswordError.PWD_NOT_STRONG_ENOUGH, ChangePasswordError.PWD_TOO_SHORT, ChangePasswordError.PWD_TOO_LONG, ChangePasswordError.PWD_HAS_ILLEGAL_CHARACTERS, ChangePasswordError.PWD_EMPTY -> {
                currentDialogState.value = PasswordState.DialogState(
                    mainButton = DialogButton(
                        stringRes = positiveBtnText,
                        onClickListener = ChangePasswordAction.OnErrorOkClick
                    ),
                    title = errorMessage
                )
            }

            ChangePasswordError.CURRENT_PWD_INVALID -> {
                currentPasswordField.clear("")
                isSaving.value = false
                currentDialogState.value = PasswordState.DialogState(
                    mainButton = DialogButton(
                        stringRes = positiveBtnText,
                        onClickListener = ChangePasswordAction.OnErrorOkClick
                    ),
                    title = errorMessage
                )
            }

            // Same outcome as the branch above, only with the dialog set before the field is
            // cleared.
            ChangePasswordError.MULTIPLE_WRONG_PWD -> {
                currentDialogState.value = PasswordState.DialogState(
                    mainButton = DialogButton(
                        stringRes = positiveBtnText,
                        onClickListener = ChangePasswordAction.OnErrorOkClick
                    ),
                    title = errorMessage
                )

                currentPasswordField.clear("")
                isSaving.value = false
            }

            ChangePasswordError.PWD_EQUAL_OLD_PWD, ChangePasswordError.LOGIN_DEACTIVATED, ChangePasswordError.ERROR_OCCURRED_DURING_SAVE, ChangePasswordError.UNEXPECTED_ERROR, ChangePasswordError.NOT_AUTHORIZED_ERROR_OCCURED, ChangePasswordError.NOT_AUTHORIZED -> {
                currentDialogState.value = PasswordState.DialogState(
                    mainButton = DialogButton(
                        stringRes = positiveBtnText,
                        onClickListener = ChangePasswordAction.OnErrorOkClick
                    ),
                    title = errorMessage
                )
            }
        }
    }

    /**
     * A missing username is stored as an empty string. The credentials are saved before isLoading
     * is turned off and before tracking, notification and navigation.
     */
    suspend fun changePassword() {
        val username = authRepository.username.input.value ?: ""
        val password = newPasswordField.input.value
        credentialStore.saveCredentials(username, password, networkType.value)

        isLoading.value = false

        tracking.trackEvent("my_data_event_change_password", PrivacyLevel.Transaction, "Passwort ändern erfolgreich")
        notificationHandler.showSuccessNotificationWithMessage(R.string.change_password_change_success, "profile")
        df5.v(navController)
    }
}
