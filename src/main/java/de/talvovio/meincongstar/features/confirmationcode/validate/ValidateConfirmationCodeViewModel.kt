/*
 * Drives a screen where the user enters a six-digit confirmation code that was sent for a stored
 * request, then checks it or asks for a new one. Arguments come from savedStateHandle, and every
 * call to ConfirmationCodeModel runs in viewModelScope behind a single isLoading flag. The loading
 * flag, the dialog state, the field's text and error, the resend countdown and the contract's
 * product type are merged into one uiState. Events from the screen and its dialogs arrive through
 * handleEvent. The outcome is published in validationState: Success with the code, or Idle after a
 * blocking error.
 */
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
import de.talvovio.meincongstar.core.ui.components.ContentState
import de.talvovio.meincongstar.core.ui.validation.InputValidationError
import de.talvovio.meincongstar.core.util.combineStates
import de.talvovio.meincongstar.core.util.mapState
import de.talvovio.meincongstar.features.confirmationcode.ConfirmationCodeModel
import de.talvovio.meincongstar.features.confirmationcode.ConfirmationCodeRequest
import de.talvovio.meincongstar.features.confirmationcode.recipient
import de.talvovio.meincongstar.core.domain.ProductType
import android.content.ClipboardManager
import android.content.Context
import de.talvovio.validation.StateFlowField
import de.talvovio.validation.Validator
import de.talvovio.validation.predicates.ValidationPredicates.matchesRegex
import de.talvovio.validation.validatedField
import de.talvovio.validation.withError
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import obfuscated.DialogButton
import obfuscated.ValidateConfirmationCodeUiState

@HiltViewModel
internal class ValidateConfirmationCodeViewModel @Inject constructor(
    resources: Resources,
    savedStateHandle: SavedStateHandle,
    private val confirmationCodeModel: ConfirmationCodeModel,
    val viewAndEventTracking: Tracking,
    selectedContractRepository: SelectedContractRepository
) : ViewModel() {

    /**
     * Keys for the arguments read from savedStateHandle. ARGUMENT_REQUEST_CONFIG and
     * ARGUMENT_TITLE are required, because the reads use !! and throw while the ViewModel is being
     * built if either is missing. The subtitle and the view event may be absent.
     */
    companion object {
        const val ARGUMENT_REQUEST_CONFIG = "argument validate confirmation code request config"
        const val ARGUMENT_TITLE = "confirmation code title"
        const val ARGUMENT_SUBTITLE = "confirmation code subtitle"
        const val ARGUMENT_VIEW_EVENT = "view event validate confirmation code"
    }

    /**
     * Outcome states written to validationState. Success carries the exact code that the model
     * accepted.
     */
    sealed class ValidationState {
        object Idle : ValidationState()
        object Loading : ValidationState()
        object Failed : ValidationState()
        data class Success(val result: String) : ValidationState()
    }

    private val requestConfig =
        savedStateHandle.get<ConfirmationCodeRequest>(ARGUMENT_REQUEST_CONFIG)!!
    /**
     * Used by appear to decide whether clipboard text is the code message. It holds a fixed word
     * plus a localized resource string, and text matches if it contains any entry.
     */
    val smsKeywords = listOf(
        "Bestätigungscode",
        resources.getString(R.string.reset_password_sms_keyword)
    )
    private val title = savedStateHandle.get<String>(ARGUMENT_TITLE)!!
    private val subtitle = savedStateHandle.get<String?>(ARGUMENT_SUBTITLE)

    val viewEvent = savedStateHandle.get<Tracking.ViewEvent?>(ARGUMENT_VIEW_EVENT)

    /**
     * Fallback dialog text for errors that carry no message, or non-MarsError failures whose
     * message is not shown.
     */
    private val errorDialogMessage = resources.getString(R.string.error_dialog_message)
    private val invalidCodeMessage =
        resources.getString(R.string.validate_confirmation_code_invalid)

    /**
     * The saved text is restored after process death, falling back to empty. The regex accepts
     * only the digits 0-9 repeated six times, so "123456" passes and "12345" or "12a456" fails.
     */
    val confirmationCodeField: StateFlowField<String> =
        validatedField(
            MutableStateFlow(savedStateHandle["confirmationCode"] ?: ""),
            withError(matchesRegex("[0-9]{6}"), R.string.validate_confirmation_code_invalid)
        )

    /**
     * This must follow confirmationCodeField, because Kotlin runs initializers in source order.
     * Each change to the text is written back under the same "confirmationCode" key that the field
     * reads at startup.
     */
    init {
        viewModelScope.launch {
            confirmationCodeField.text.collect { savedStateHandle["confirmationCode"] = it }
        }
    }

    /**
     * Registers the code field so that later showError calls can attach server-side messages to
     * it.
     */
    private val validator =
        Validator(resources, this).apply { addField(confirmationCodeField) }

    /**
     * Shared guard for both network actions. While it is true, further taps to validate or resend
     * return at once instead of starting a second request.
     */
    private val isLoading = MutableStateFlow(false)
    private val dialogState =
        MutableStateFlow<ContentState.ErrorState<ValidateConfirmationCodeEvent>?>(null)
    val validationState = MutableStateFlow<ValidationState>(ValidationState.Loading)

    /**
     * A null contract or product gives false, so the non-mail description is shown.
     */
    private val isFixedCustomer =
        mapState(
            { contract -> contract?.product?.type == ProductType.FIXED },
            selectedContractRepository.observeContract()
        )

    // Starts from the countdown already stored for this request
    private val countdownFlow =
        confirmationCodeModel.getCountdownFlowFor(requestConfig.recipient(false))
            .stateIn(
                viewModelScope,
                SharingStarted.Lazily,
                confirmationCodeModel.getCountdownFor(requestConfig.recipient(false))
            )

    /**
     * Loading hides any dialog. With loading=true and dialog set, the content is Loading. With
     * loading=false and dialog=null, it is Empty. The description string fills in
     * requestConfig.recipient(true), picking the mail variant only when the product type is FIXED.
     */
    val uiState = combineStates(
        isLoading,
        dialogState,
        confirmationCodeField.text,
        confirmationCodeField.error,
        countdownFlow,
        isFixedCustomer,
    ) { loading, dialog, confirmationCode, codeError, countdown, isFixedCustomer ->

        ValidateConfirmationCodeUiState(
            if (loading) ContentState.Loading<Nothing>() else dialog
                ?: ContentState.Empty,
            title,
            subtitle,
            resources.getString(
                if (isFixedCustomer) R.string.validate_confirmation_code_description_mail else
                    R.string.validate_confirmation_code_description,
                requestConfig.recipient(true)
            ),
            confirmationCode,
            countdown,
            codeError?.message?.toString()
        )
    }

    /**
     * Asks the model to send a new code for the same requestConfig. Success changes nothing here
     * directly, and any countdown change would reach uiState through countdownFlow.
     */
    fun requestAnotherConfirmationCode() {
        if (isLoading.value) return
        isLoading.value = true
        viewModelScope.launch {
            try {
                confirmationCodeModel.requestConfirmationCode(
                    requestConfig
                )
            } catch (e: Throwable) {

                // Any failure opens a dialog whose Retry button comes back through handleEvent and
                // calls this method again.
                dialogState.value = ContentState.ErrorState(
                    positiveButton = DialogButton(
                        R.string.dialog_positive,
                        ValidateConfirmationCodeDialogAction.Dismiss
                    ),
                    negativeButton = DialogButton(
                        R.string.dialog_retry,
                        ValidateConfirmationCodeDialogAction.Retry
                    ),
                    message = R.string.error_dialog_message
                )
            } finally {
                // Runs on success, failure and cancellation alike, so the guard can never stay
                // stuck at true.
                isLoading.value = false
            }
        }
    }

    /**
     * Sends the current text to the model, whatever its local validation state. A normal return
     * counts as success, and any thrown error is sorted by its type and code.
     */
    fun validateConfirmationCode() {
        if (isLoading.value) return
        isLoading.value = true
        viewModelScope.launch {

            // The code is read before the suspend call, so Success reports the value actually sent
            // even if the user types meanwhile.
            val code = confirmationCodeField.text.value
            try {

                confirmationCodeModel.validateConfirmationCode(
                    requestConfig,
                    code
                )

                // Set result upon success
                validationState.value = ValidationState.Success(code)
            } catch (e: Throwable) {

                // The field is emptied on every failure, before the error is shown.
                confirmationCodeField.updateText("")

                val errorMessage = e.message

                // Errors that are not InputValidationError always end in a Dismiss dialog.
                if (e !is InputValidationError) {
                    dialogState.value = ContentState.ErrorState(
                        positiveButton = DialogButton(
                            R.string.dialog_positive,
                            ValidateConfirmationCodeDialogAction.Dismiss
                        ),
                        text = if (errorMessage != null && e is MarsError) {
                            // A server message is shown only for MarsError with a non-null
                            // message. Any other Throwable gets the generic text.
                            errorMessage
                        } else {
                            errorDialogMessage
                        }
                    )
                } else {
                    // "0" shows the fixed local invalid-code text on the field and ignores the
                    // error's own message. "523" shows the error's message on the field. "524" and
                    // "527" open a dialog whose only button is Finish. Other codes open a dialog
                    // that can be dismissed.
                    when (e.errorCode) {
                        "0" -> {

                            validator.showError(
                                invalidCodeMessage,
                                confirmationCodeField
                            )
                        }
                        "523" -> {

                            validator.showError(
                                errorMessage ?: errorDialogMessage,
                                confirmationCodeField
                            )
                        }
                        "524", "527" -> {

                            dialogState.value = ContentState.ErrorState(
                                positiveButton = DialogButton(
                                    R.string.dialog_positive,
                                    ValidateConfirmationCodeDialogAction.Finish
                                ),
                                text = errorMessage ?: errorDialogMessage
                            )
                        }
                        else -> {
                            dialogState.value = ContentState.ErrorState(
                                positiveButton = DialogButton(
                                    R.string.dialog_positive,
                                    ValidateConfirmationCodeDialogAction.Dismiss
                                ),
                                text = errorMessage ?: errorDialogMessage
                            )
                        }
                    }
                }
            } finally {
                isLoading.value = false
            }
        }
    }

    /**
     * The dialog actions are matched here too, so they are handled as
     * ValidateConfirmationCodeEvent values. Each dialog action first clears dialogState so the
     * dialog closes.
     */
    fun handleEvent(event: ValidateConfirmationCodeEvent) {
        when (event) {
            is ValidateConfirmationCodeEvent.ConfirmationCodeChanged -> confirmationCodeField.updateText(event.code)
            ValidateConfirmationCodeEvent.Proceed -> validateConfirmationCode()
            ValidateConfirmationCodeEvent.RequestAnotherCode -> requestAnotherConfirmationCode()
            ValidateConfirmationCodeDialogAction.Dismiss -> dialogState.value = null
            ValidateConfirmationCodeDialogAction.Retry -> {
                dialogState.value = null
                requestAnotherConfirmationCode()
            }
            // Ends the flow without a code by moving validationState to Idle.
            ValidateConfirmationCodeDialogAction.Finish -> {
                dialogState.value = null
                validationState.value = ValidationState.Idle
            }
        }
    }

    /**
     * On each return to the screen: tracks its view event, and takes a code from the clipboard
     * when the copied text is the code SMS (it names one of [smsKeywords]); Failed then makes the
     * screen say so.
     */
    fun appear(context: Context) {
        // Tracking happens only when a view event was passed as an argument.
        viewEvent?.let { viewAndEventTracking.trackViewEvent(it) }
        val clipboard = context.getSystemService(ClipboardManager::class.java) ?: return
        // Only the first clip item is read. An empty or missing clip, or an item with no text,
        // stops here.
        val text = clipboard.primaryClip?.takeIf { it.itemCount > 0 }?.getItemAt(0)?.text?.toString() ?: return
        if (smsKeywords.none { text.contains(it) }) return
        // find takes the first run of six digits anywhere in the text. "Bestätigungscode: 482913"
        // yields "482913", and a longer run such as "12345678" yields "123456".
        val code = Regex("[0-9]{6}").find(text)?.value ?: return
        confirmationCodeField.updateText(code)
        validationState.value = ValidationState.Failed
    }
}
