/*
 * Drives a password-reset form. The new password is checked against length, allowed-character and
 * character-group rules, and five state flows are combined into one UI state. resetPassword sends
 * the number, the one-time code and the stored password to the login repository. On failure it
 * exposes the error and stays on the form; on success it sends the user to either the dashboard or
 * the contract list.
 */
package obfuscated

import android.content.res.Resources
import androidx.lifecycle.SavedStateHandle
import de.talvovio.meincongstar.R
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine

@GeneratedMarker
@ComponentMarker
class ResetPasswordViewModel2 @Inject constructor(
    savedStateHandle: SavedStateHandle,
    val resetPasswordModel: ResetPasswordModel2,
    val otpRepository: OtpRepository,
    val loginRepository: LoginRepository,
    val contractSummariesRepository: ContractSummariesRepository,
    val selectedContractRepository: SelectedContractRepository,
    val resources: Resources,
    val credentialStore: CredentialStore,
    val navController: NavController,
    val notificationHandler: NotificationHandler,
    val tracking: Tracking
) : BaseViewModel() {

    /**
     * Must be set before resetPassword is called, and it is cleared only after a successful reset.
     */
    var password: String? = null

    /**
     * Falls back to an empty string when the saved state lacks the argument.
     */
    val msisdn: String = savedStateHandle.get<String>("RESET_PASSWORD_ARGUMENT_MSISDN") ?: ""

    var otp: String = ""

    val confirmationCode: String = savedStateHandle.get<String>("RESET_PASSWORD_ARGUMENT_CONFIRMATION_CODE") ?: ""

    val presentationMode = MutableStateFlow(PresentationMode.CLASSIC)

    /**
     * Backed by the saved-state handle under the key newPassword, so the typed input survives
     * process recreation.
     */
    val newPasswordInput: ValidatedInput = validatedInput(
        savedStateHandle.getMutableStateFlow("newPassword", ""),
        inputRule(
            LengthValidator(12, 32),
            R.string.create_login_input_rules_password_length,
            "change password rule min max length"
        ),
        inputRule(
            RegexValidator("^[a-zA-Z0-9\\Q!@.:-_\"\u00a7$%&/()=?`\u00b4\\E]*$"),
            R.string.create_login_input_rules_password_special_character,
            "change password rule special character"
        ),
        inputRule(
            PredicateValidator(::hasRequiredCharacterGroups),
            R.string.create_login_input_rules_password_character_groups,
            "change password rule not character groups"
        )
    )

    val isFormSubmitted = MutableStateFlow(false)

    val formValidator = FormValidator(resources, this).apply { register(newPasswordInput) }

    val isSubmitting = MutableStateFlow(false)

    val errorMessage = MutableStateFlow<String?>(null)

    /**
     * Emits a new ResetPasswordUiState whenever any one of the five combined flows changes.
     */
    val uiState = combine(
        newPasswordInput.validation,
        newPasswordInput.value,
        isSubmitting,
        errorMessage,
        isFormSubmitted
    ) { validation, newPassword, submitting, error, formSubmitted ->
        ResetPasswordUiState(msisdn, newPassword, validation, submitting, error, formSubmitted)
    }

    init {
        // Runs after all the property initializers above, so the input registered with the
        // validator already exists.
        formValidator.start()
    }

    suspend fun resetPassword(currentMsisdn: String, currentOtp: String) {
        try {
            // checkNotNull throws when no password is set, and that exception lands in the catch
            // below just like a failed request.
            loginRepository.resetPassword(currentMsisdn, currentOtp, checkNotNull(this.password))
            this.password = null
        } catch (e: Exception) {
            AppLogger.error(e, "Error while resetting password")
            navController.dismissNotification()
            // Returning here skips all navigation, so the user stays on the form with the message
            // shown.
            errorMessage.value = e.message
            return
        }

        try {
            val contracts = contractSummariesRepository.observeCache(0)
            // For example, exactly one administrable contract goes straight to the dashboard. Zero
            // contracts, two or more, or a single one that cannot be administered all go to the
            // contract list.
            if (contracts.size == 1 && contracts.first().canBeAdministered()) {
                val contract = contracts.first()
                selectedContractRepository.selectContract(checkNotNull(contract.contractId), 3600)
                notificationHandler.showSuccessNotificationWithMessage(
                    resId = R.string.reset_password_step_3_successful_notification_title,
                    destination = "dashboard"
                )
                val target = navigationTarget(TabName("dashboard"), Route("/dashboard", null))
                navController.navigateTo(target)
            } else {
                notificationHandler.showSuccessNotificationWithMessage(
                    resId = R.string.reset_password_step_3_successful_notification_title,
                    destination = "contracts"
                )
                navController.navigate("/contracts")
            }
        } catch (e: Exception) {
            // The password has already been reset at this point, so the success notification still
            // appears and the contract list is the fallback.
            AppLogger.error(e, "Error while fetching contracts after resetting password")
            notificationHandler.showSuccessNotificationWithMessage(
                resId = R.string.reset_password_step_3_successful_notification_title,
                destination = "contracts"
            )
            navController.navigate("/contracts")
        }
    }

    companion object {
        const val DEFAULT_LABEL = 0
    }
}
