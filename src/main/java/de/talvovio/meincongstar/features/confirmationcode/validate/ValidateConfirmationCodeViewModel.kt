package de.talvovio.meincongstar.features.confirmationcode.validate

import android.content.res.Resources
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.core.models.contracts.SelectedContractRepository
import de.talvovio.meincongstar.core.network.MarsError
import de.talvovio.meincongstar.core.tracking.Tracking
import de.talvovio.meincongstar.core.ui.components.DialogState
import de.talvovio.meincongstar.core.ui.validation.InputValidationError
import de.talvovio.meincongstar.core.util.combineStates
import de.talvovio.meincongstar.core.util.mapState
import de.talvovio.meincongstar.core.util.mutableStateFlow
import de.talvovio.meincongstar.features.confirmationcode.ConfirmationCodeModel
import de.talvovio.meincongstar.features.confirmationcode.ConfirmationCodeRequest
import de.talvovio.meincongstar.features.confirmationcode.recipient
import de.talvovio.meincongstar.core.domain.ProductType
import de.talvovio.validation.FormValidator
import de.talvovio.validation.ValidatorFactory
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import obfuscated.ConfirmationCodeValidator
import obfuscated.DialogButton
import obfuscated.TextValidatedState
import obfuscated.ValidateConfirmationCodeUiState
import obfuscated.validated

@HiltViewModel
class ValidateConfirmationCodeViewModel @Inject constructor(
    resources: Resources,
    savedStateHandle: SavedStateHandle,
    private val confirmationCodeModel: ConfirmationCodeModel,
    val viewAndEventTracking: Tracking,
    selectedContractRepository: SelectedContractRepository
) : ViewModel() {

    companion object {
        const val ARGUMENT_REQUEST_CONFIG = "argument validate confirmation code request config"
        const val ARGUMENT_TITLE = "confirmation code title"
        const val ARGUMENT_SUBTITLE = "confirmation code subtitle"
        const val ARGUMENT_VIEW_EVENT = "view event validate confirmation code"
    }

    sealed class ValidationState {
        object Idle : ValidationState()
        object Loading : ValidationState()
        object Failed : ValidationState()
        data class Success(val result: String) : ValidationState()
    }

    /**
     * The request config and the title must be present in the saved state; if either is missing,
     * the non-null assertion throws and the view model cannot be created. Subtitle and view event
     * may be null.
     */
    private val requestConfig =
        savedStateHandle.get<ConfirmationCodeRequest>(ARGUMENT_REQUEST_CONFIG)!!
    /**
     * Either phrase is a keyword for spotting the incoming SMS; one is a fixed German phrase and
     * the other comes from the localized resources.
     */
    val smsKeywords = listOf(
        "Bestätigungscode",
        resources.getString(R.string.reset_password_sms_keyword)
    )
    private val title = savedStateHandle.get<String>(ARGUMENT_TITLE)!!
    private val subtitle = savedStateHandle.get<String?>(ARGUMENT_SUBTITLE)

    val viewEvent = savedStateHandle.get<Tracking.ViewEvent?>(ARGUMENT_VIEW_EVENT)

    private val errorDialogMessage = resources.getString(R.string.error_dialog_message)
    private val invalidCodeMessage =
        resources.getString(R.string.validate_confirmation_code_invalid)

    /**
     * Kept in saved state under "confirmationCode", so the typed code survives process death. It
     * starts empty and is checked by ConfirmationCodeValidator.
     */
    private val confirmationCodeField: TextValidatedState<String> =
        savedStateHandle
            .mutableStateFlow(
                "confirmationCode",
                ""
            )
            .validated(
                ValidatorFactory.create(
                    ConfirmationCodeValidator(),
                    R.string.validate_confirmation_code_invalid
                )
            )

    /**
     * Registering the field lets setError below attach server-side messages to it.
     */
    private val validator =
        FormValidator(resources, this).apply { addField(confirmationCodeField) }

    private val isLoading = MutableStateFlow(false)
    private val dialogState =
        MutableStateFlow<DialogState.Dialog<ValidateConfirmationCodeDialogAction>?>(null)
    /**
     * Starts in Loading rather than Idle, and no code shown here sets Idle or Failed.
     */
    val validationState = MutableStateFlow<ValidationState>(ValidationState.Loading)

    /**
     * A fixed-line product switches the description text to the mail variant; a null contract or
     * product counts as not fixed.
     */
    private val isFixedCustomer =
        mapState(
            { contract -> contract?.product?.productType == ProductType.FIXED },
            selectedContractRepository.selectedContract()
        )

    // Starts from the countdown already stored for this request
    private val countdownFlow =
        confirmationCodeModel.getCountdownFlowFor(requestConfig.recipient(false))
            .stateIn(
                viewModelScope,
                SharingStarted.Lazily,
                confirmationCodeModel.getCountdownFor(requestConfig.recipient(false))
            )

    val uiState = combineStates(
        isLoading,
        dialogState,
        confirmationCodeField.text,
        confirmationCodeField.error,
        countdownFlow,
        isFixedCustomer,
    ) { loading, dialog, confirmationCode, codeError, countdown, isFixedCustomer ->

        ValidateConfirmationCodeUiState(
            if (loading) DialogState.Loading() else dialog
                ?: DialogState.Hidden,
            title,
            subtitle,
            resources.getString(
                if (isFixedCustomer) R.string.validate_confirmation_code_description_mail else
                    R.string.validate_confirmation_code_description,
                requestConfig.recipient(true)
            ),
            confirmationCode,
            countdown,
            codeError?.toString()
        )
    }

    fun requestAnotherConfirmationCode() {
        viewModelScope.launch {
            try {
                confirmationCodeModel.requestConfirmationCode(
                    requestConfig
                )
            } catch (e: Throwable) {

                // A failed resend only raises a dialog with Dismiss and Retry buttons; the typed
                // code and its error are left unchanged.
                dialogState.value = DialogState.Dialog(
                    action1 = DialogButton(
                        R.string.dialog_positive,
                        ValidateConfirmationCodeDialogAction.Dismiss
                    ),
                    action2 = DialogButton(
                        R.string.dialog_retry,
                        ValidateConfirmationCodeDialogAction.Retry
                    ),
                    messageRes = R.string.error_dialog_message
                )
            }
        }
    }

    fun validateConfirmationCode() {
        viewModelScope.launch {

            // The code is read once before the request, so the value reported in Success is the
            // one that was sent, even if the field changes while the call runs.
            val code = confirmationCodeField.text.value
            try {

                confirmationCodeModel.validateConfirmationCode(
                    requestConfig,
                    code
                )

                // Set result upon success
                validationState.value = ValidationState.Success(code)
            } catch (e: Throwable) {

                // The field is cleared on every failure, so the next attempt starts from an empty
                // code whatever the error was.
                confirmationCodeField.setText("")

                val errorMessage = e.message

                // Errors that are not input validation errors always end in a dialog. Only a
                // MarsError with a message shows that message; any other throwable shows the
                // generic error text.
                if (e !is InputValidationError) {
                    dialogState.value = DialogState.Dialog(
                        action1 = DialogButton(
                            R.string.dialog_positive,
                            ValidateConfirmationCodeDialogAction.Dismiss
                        ),
                        message = if (errorMessage != null && e is MarsError) {
                            errorMessage
                        } else {
                            errorDialogMessage
                        }
                    )
                } else {
                    // Only InputValidationError reaches this branch; its errorCode decides between
                    // an inline field error and a dialog. "0" shows the fixed local invalid-code
                    // text, while "523" shows the message carried by the error.
                    when (e.errorCode) {
                        "0" -> {

                            validator.setError(
                                invalidCodeMessage,
                                confirmationCodeField
                            )
                        }
                        "523" -> {

                            validator.setError(
                                errorMessage ?: errorDialogMessage,
                                confirmationCodeField
                            )
                        }
                        "524", "527" -> {

                            // Codes "524" and "527" get a dialog whose only button is Finish
                            // rather than Dismiss, so the user leaves the screen instead of
                            // retrying with another code.
                            dialogState.value = DialogState.Dialog(
                                action1 = DialogButton(
                                    R.string.dialog_positive,
                                    ValidateConfirmationCodeDialogAction.Finish
                                ),
                                message = errorMessage ?: errorDialogMessage
                            )
                        }
                        else -> {
                            dialogState.value = DialogState.Dialog(
                                action1 = DialogButton(
                                    R.string.dialog_positive,
                                    ValidateConfirmationCodeDialogAction.Dismiss
                                ),
                                message = errorMessage ?: errorDialogMessage
                            )
                        }
                    }
                }
            }
        }
    }
}
