/*
 * Holds the state of a change-password screen, checks the old, new and confirmation passwords, and
 * sends the change through ProfileChangePasswordModel. Every input field is a MutableStateFlow
 * wrapped by validatedField. uiState combines these fields with the loading, dialog and submit
 * flags into one ProfileChangePasswordUiState. changePassword first checks the old password
 * locally, then asks the Validator, and then runs the request and storeNewPassword inside
 * runWhileLoading. Failures become DialogAction messages in dialogState, and when the app goes to
 * the background the old password is cleared unless a dialog is already showing.
 */
package de.talvovio.meincongstar.features.profilechangepassword

import android.content.res.Resources
import de.talvovio.libs.navigation.NavController
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.core.credentials.CredentialStore
import de.talvovio.meincongstar.core.credentials.LoginType
import de.talvovio.meincongstar.core.models.customer.CustomerRepository
import de.talvovio.meincongstar.core.models.oauth.AuthRepository
import de.talvovio.meincongstar.core.network.mars.changepassword.ChangePasswordError
import de.talvovio.meincongstar.core.network.mars.changepassword.ChangePasswordException
import de.talvovio.meincongstar.core.tracking.Tracking
import de.talvovio.meincongstar.shared.tracking.TrackingEventType
import de.talvovio.meincongstar.core.ui.components.fairtheme.notification.NotificationHandler
import de.talvovio.meincongstar.core.util.ForegroundActivityProvider
import de.talvovio.meincongstar.core.util.combineState
import de.talvovio.meincongstar.core.util.mapState
import de.talvovio.meincongstar.core.util.runWhileLoading
import de.talvovio.validation.Validator
import de.talvovio.validation.checkWithError
import de.talvovio.validation.rule
import androidx.lifecycle.ViewModel
import obfuscated.DialogButton
import javax.inject.Inject
import obfuscated.LengthCondition
import obfuscated.Logger4
import obfuscated.PredicateCondition
import obfuscated.RegexCondition
import de.talvovio.meincongstar.shared.util.StringHasher
import de.talvovio.meincongstar.shared.ui.validation.ValidationPatterns
import obfuscated.validatedField
import androidx.lifecycle.viewModelScope
import java.util.UUID
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * customerRepository and foregroundActivityProvider are only used while the ViewModel is being
 * built, so they are not kept as properties.
 */
class ProfileChangePasswordViewModel @Inject constructor(
    customerRepository: CustomerRepository,
    foregroundActivityProvider: ForegroundActivityProvider,
    private val authRepository: AuthRepository,
    private val profileChangePasswordModel: ProfileChangePasswordModel,
    private val credentialStore: CredentialStore,
    private val navController: NavController,
    private val notificationHandler: NotificationHandler,
    private val tracking: Tracking,
    private val resources: Resources,
    private val stringHasher: StringHasher,
) : ViewModel() {

    /**
     * Starts as CLASSIC, and only this value is handed to the credential store when a new password
     * is saved.
     */
    val loginTypeFlow = MutableStateFlow(LoginType.CLASSIC)
    /**
     * The customer is turned into a String here, and that String feeds both the "not equal
     * username" rule on newPassword and the customer shown in uiState.
     */
    val customerFlow = customerRepository.observeCustomer().mapState { it.toString() }

    /**
     * Has no rules of its own; its format is checked by hand at the start of changePassword.
     */
    val oldPassword = validatedField(MutableStateFlow(""))

    /**
     * Two rules read confirmPassword and oldPassword through lambdas, which run only when the rule
     * is evaluated. They therefore compare against the values those fields hold at that moment,
     * and referring to confirmPassword, declared further down, does not fail during construction.
     */
    val newPassword =
        validatedField(
            MutableStateFlow(""),
            rule(
                predicate = PredicateCondition<String> { it != customerFlow.value },
                errorId = R.string.create_login_input_rules_password_equals_username,
                analyticsValue = "change password rule not equal username"
            ),
            rule(
                predicate = LengthCondition(12, 32),
                errorId = R.string.create_login_input_rules_password_length,
                analyticsValue = "change password rule min max length"
            ),
            rule(
                predicate = RegexCondition("^[a-zA-Z0-9\\Q!@.:-_\"\u00a7\$%&/()=?`\u00b4\\E]*\$"),
                errorId = R.string.create_login_input_rules_password_special_character,
                analyticsValue = "change password rule special character"
            ),
            rule(
                predicate = PredicateCondition<String> { ValidationPatterns.containsEnoughCharacterGroups(it) },
                errorId = R.string.create_login_input_rules_password_character_groups,
                analyticsValue = "change password rule not character groups"
            ),
            rule(
                predicate = PredicateCondition<String> { it == confirmPassword.flow.value },
                errorId = R.string.create_login_input_rules_password_new_passwords_not_equal,
                analyticsValue = "change password rule new password not equal"
            ),
            rule(
                predicate = PredicateCondition<String> { it != oldPassword.flow.value },
                errorId = R.string.create_login_input_rules_old_password_equal_new_password,
                analyticsValue = "change password rule old password equal new password"
            )
        )
    /**
     * The error text for the character rule is resolved once, at construction time, with the list
     * of allowed characters passed as a format argument, so a later change of language is not
     * reflected in it.
     */
    val confirmPassword =
        validatedField(
            MutableStateFlow(""),
            rule(
                predicate = LengthCondition(12, 32),
                errorId = R.string.change_password_too_short_or_long,
                analyticsValue = null
            ),
            checkWithError(
                predicate = RegexCondition("^[a-zA-Z0-9\\Q!@.:-_\"\u00a7\$%&/()=?`\u00b4\\E]*\$"),
                errorMessage = resources.getString(
                    R.string.password_contains_invalid_chars,
                    "\u00b0!\"\u00a7\$%&/()=?\\`^{}\u00b4+~#<>|;:,._-\u00b2\u00b3@\u00b5\u00fc\u00f6\u00e4\u00dc\u00d6\u00c4\u00df'*"
                )
            ),
            rule(
                predicate = PredicateCondition<String> { it.length >= 8 },
                errorId = R.string.change_password_too_weak,
                analyticsValue = null
            )
        )
    /**
     * The code here only ever resets this flag to false. While it is true and the old password is
     * empty, uiState shows an error under the old password field.
     */
    val isSubmitting = MutableStateFlow(false)
    /**
     * runWhileLoading uses this as its loading flag, so a new request is not started while one is
     * already running; storeNewPassword sets it back to false after a success.
     */
    val isChangingPassword = MutableStateFlow(false)
    /**
     * Random for each ViewModel instance, and hashed together with both passwords to build the
     * conversation id for each change request.
     */
    val changePasswordKey = UUID.randomUUID().toString()

    /**
     * Only oldPassword and newPassword are registered, so validate() looks at those two fields and
     * not at confirmPassword.
     */
    private val validator = Validator(resources, this).apply {
        register(oldPassword, newPassword)
    }

    /**
     * A null value means that no dialog is showing; the handler for going to the background checks
     * this before it clears any input.
     */
    val dialogState = MutableStateFlow<DialogAction<ProfileChangePasswordDialogEvent>?>(null)

    /**
     * Set to true when the app goes to the background while a dialog is open.
     */
    var wasInBackground: Boolean = false

    /**
     * combineState passes the values as an untyped list in the same order as these arguments, so
     * if the arguments are reordered, the indexed casts below must be updated to match.
     */
    val uiState = combineState(
        customerFlow,
        oldPassword.flow,
        newPassword.flow,
        confirmPassword.flow,
        newPassword.ruleResults,
        isChangingPassword,
        dialogState,
        isSubmitting,
    ) {
        val customer = it[0] as String?
        val oldPassword = it[1] as String
        val newPassword = it[2] as String
        val confirmPassword = it[3] as String
        val newPasswordRules = it[4] as List<*>
        val isChangingPassword = it[5] as Boolean
        @Suppress("UNCHECKED_CAST")
        val dialogState = it[6] as DialogAction<ProfileChangePasswordDialogEvent>?
        val isSubmitting = it[7] as Boolean
        // oldPasswordError is set only after a submit attempt and only while the field is empty.
        // For example, isSubmitting=true with "" gives the error text, and isSubmitting=true with
        // "abc" or isSubmitting=false gives null.
        ProfileChangePasswordUiState(
            customer = customer ?: "",
            oldPassword = oldPassword,
            newPassword = newPassword,
            confirmPassword = confirmPassword,
            newPasswordRules = newPasswordRules,
            loadingChangePassword = isChangingPassword,
            dialogAction = dialogState,
            oldPasswordError = resources.getString(R.string.change_password_old_error)
                .takeIf { isSubmitting && oldPassword.isEmpty() },
            isSubmitting = isSubmitting,
        )
    }

    /**
     * Collects the foreground flag for as long as viewModelScope is alive.
     */
    init {
        // if the app went to the background, the data input is aborted
        viewModelScope.launch {
            foregroundActivityProvider.appIsInForeground.collect {
                // This reacts only to a change to the background; a change back to the foreground
                // does nothing here.
                if (it.not()) {
                    // if dialog is showing, the error has been taken care of
                    if (dialogState.value == null) {
                        // clear the old password and reset the submit state
                        oldPassword.setValue("")
                        isSubmitting.value = false
                    } else {
                        wasInBackground = true
                    }
                }
            }
        }
    }

    /**
     * Runs after all the property initializers above, including validator, so the rule results for
     * newPassword are filled in before the screen first reads them.
     */
    init {
        validator.validate()
    }

    /**
     * The old password is checked locally before anything else. For example, a 7-character value
     * fails the 8..32 range and is handled like a server CURRENT_PWD_INVALID error: the field is
     * cleared, isSubmitting is reset and a dialog is shown, with no request sent.
     */
    fun changePassword() {
        val currentPassword = oldPassword.flow.value
        if (
            currentPassword == null ||
            currentPassword.length !in 8..32 ||
            !Regex("^[a-zA-Z\\d\\Q\u00b0!\"\u00a7\$%&/()=?\\\\`^{}\u00b4+~#<>|;:,._-\u00b2\u00b3@\u00b5\u00fc\u00f6\u00e4\u00dc\u00d6\u00c4\u00df'*\\E]*\$")
                .matches(currentPassword)
        ) {
            handleChangePasswordError(
                ChangePasswordException(
                    ChangePasswordError.CURRENT_PWD_INVALID,
                    resources.getString(R.string.change_password_old_error)
                )
            )
            return
        }
        // If any registered field fails its rules, nothing happens here; on success, any earlier
        // dialog is cleared before the request starts.
        if (validator.validate()) {
            dialogState.value = null

            // Built from the per-instance key and the current passwords, so it changes whenever
            // either password changes.
            val conversationId = stringHasher.hash(
                changePasswordKey,
                oldPassword.flow.value,
                newPassword.flow.value
            )

            // execute only once as long as it is loading
            val job = runWhileLoading(isChangingPassword) {
                // storeNewPassword runs only if this call returns normally, so credentials are
                // never stored for a change that threw an exception.
                profileChangePasswordModel.changePassword(
                    conversationId,
                    oldPassword.flow.value,
                    newPassword.flow.value
                )
                storeNewPassword()
            }
            // Server errors of type ChangePasswordException get a specific dialog; any other
            // exception is logged and gets a generic dialog with retry and dismiss buttons.
            job.onError = { e ->
                if (e is ChangePasswordException) {
                    handleChangePasswordError(e)
                } else {
                    Logger4.error(
                        e,
                        "change password failed!"
                    )
                    dialogState.value = DialogAction.Message(
                        content = resources.getString(R.string.error_dialog_message),
                        button1 = DialogButton(
                            text = R.string.dialog_retry,
                            action = ProfileChangePasswordDialogEvent.Retry
                        ),
                        button2 = DialogButton(
                            text = R.string.dialog_negative,
                            action = ProfileChangePasswordDialogEvent.Dismiss
                        ),
                    )
                }
            }
            job.start(viewModelScope, false)
        }
    }

    /**
     * Every branch sets dialogState to a message made from e.errorText, with a single Dismiss
     * button. The CURRENT_PWD_INVALID and MULTIPLE_WRONG_PWD branches also clear the old password
     * and reset isSubmitting, so the user has to type it again.
     */
    fun handleChangePasswordError(e: ChangePasswordException) = when (e.error) {

        ChangePasswordError.PWD_EQUAL_CUSTOMER_NAME,
        ChangePasswordError.PWD_NOT_STRONG_ENOUGH,
        ChangePasswordError.PWD_TOO_SHORT,
        ChangePasswordError.PWD_TOO_LONG,
        ChangePasswordError.PWD_HAS_ILLEGAL_CHARACTERS,
        ChangePasswordError.PWD_EMPTY -> {
            dialogState.value = DialogAction.Message(
                content = e.errorText,
                button1 = DialogButton(
                    text = R.string.dialog_positive,
                    action = ProfileChangePasswordDialogEvent.Dismiss
                )
            )
        }

        ChangePasswordError.CURRENT_PWD_INVALID -> {
            oldPassword.setValue("")
            isSubmitting.value = false
            dialogState.value = DialogAction.Message(
                content = e.errorText,
                button1 = DialogButton(
                    text = R.string.dialog_positive,
                    action = ProfileChangePasswordDialogEvent.Dismiss
                )
            )
        }

        ChangePasswordError.MULTIPLE_WRONG_PWD -> {
            dialogState.value = DialogAction.Message(
                content = e.errorText,
                button1 = DialogButton(
                    text = R.string.dialog_positive,
                    action = ProfileChangePasswordDialogEvent.Dismiss
                )
            )
            oldPassword.setValue("")
            isSubmitting.value = false
        }

        ChangePasswordError.PWD_EQUAL_OLD_PWD,
        ChangePasswordError.LOGIN_DEACTIVATED,
        ChangePasswordError.ERROR_OCCURRED_DURING_SAVE,
        ChangePasswordError.UNEXPECTED_ERROR,
        ChangePasswordError.NOT_AUTHORIZED_ERROR_OCCURED,
        ChangePasswordError.NOT_AUTHORIZED -> {
            dialogState.value = DialogAction.Message(
                content = e.errorText,
                button1 = DialogButton(
                    text = R.string.dialog_positive,
                    action = ProfileChangePasswordDialogEvent.Dismiss
                )
            )
        }
    }

    /**
     * Called inside the runWhileLoading block after a successful change. The new credentials are
     * saved under the username from authRepository, or an empty string if it is null. Only after
     * that is the loading flag reset, the event tracked, a success notification shown and the
     * screen closed. If storeCredentials throws, the steps after it do not run.
     */
    suspend fun storeNewPassword() {
        credentialStore.storeCredentials(
            authRepository.username.flow.value.orEmpty(),
            newPassword.flow.value,
            loginTypeFlow.value
        )
        isChangingPassword.value = false
        tracking.trackEvent(
            eventTag = "my_data_event_change_password",
            eventType = TrackingEventType.Transaction,
            action = "Passwort ändern erfolgreich",
        )
        notificationHandler.showNotification(
            messageId = R.string.change_password_change_success,
            screenRoute = "profile",
        )
        navController.navigateBack()
    }
}
