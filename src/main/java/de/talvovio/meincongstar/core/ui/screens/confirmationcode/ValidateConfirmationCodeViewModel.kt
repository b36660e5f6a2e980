/*
 * Runs the screen where the user enters a confirmation code sent to a phone number, then validates
 * it through ConfirmationCodeModel. Setup data comes from SavedStateHandle and is read once at
 * construction. Five flows (loading flag, error dialog, input text, validation message and resend
 * countdown) are merged into one uiState for the view. A successful validation adds the entered
 * code to the forwarded bundle and emits a Navigate event. Failures go to handleValidationError,
 * which either marks the input field or opens a dialog.
 */
package de.talvovio.meincongstar.core.ui.screens.confirmationcode

import android.content.res.Resources
import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.core.network.MarsError
import de.talvovio.meincongstar.core.tracking.Tracking
import de.talvovio.meincongstar.core.ui.components.DialogState
import de.talvovio.meincongstar.core.ui.validation.InputValidationError
import de.talvovio.meincongstar.core.util.FlowUtils
import de.talvovio.meincongstar.core.util.savedStateFlow
import de.talvovio.validation.FormValidator
import de.talvovio.validation.withErrorMessage
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import obfuscated.ConfirmationCodeRule
import obfuscated.ConfirmationCodeUiState
import obfuscated.DialogButton
import obfuscated.Msisdn
import obfuscated.inputFieldOf

@HiltViewModel
class ValidateConfirmationCodeViewModel @Inject constructor(
    resources: Resources,
    savedStateHandle: SavedStateHandle,
    private val confirmationCodeModel: ConfirmationCodeModel,
    private val viewAndEventTracking: Tracking,
) : ViewModel() {

    /**
     * Events the view reads from navigationEvents; Idle is the starting value.
     */
    sealed class UiEvent {
        object Idle : UiEvent()
        data class Navigate(val target: String, val arguments: Bundle) : UiEvent()
        object Submitted : UiEvent()
        object Dismiss : UiEvent()
    }

    /**
     * Only Navigate is set in this class, after a successful validation.
     */
    val navigationEvents = MutableStateFlow<UiEvent>(UiEvent.Idle)
    val isLoading = MutableStateFlow(false)
    val errorDialog = MutableStateFlow<DialogState.Dialog<DialogAction>?>(null)

    /**
     * The `!!` reads throw during construction if the caller leaves out msisdn, customer number,
     * title or navigation target; subtitle and view event may be absent.
     */
    private val msisdn: Msisdn = savedStateHandle["msisdn"]!!
    private val customerNumber: String = savedStateHandle["customer number"]!!
    private val keywords = listOf(
        "Bestätigungscode",
        resources.getString(R.string.reset_password_sms_keyword),
    )
    private val title: String = savedStateHandle["title"]!!
    private val subtitle: String? = savedStateHandle["subtitle"]
    private val navigationTarget: String = savedStateHandle["navigation target"]!!
    /**
     * When no bundle is passed, an empty one is used; validateConfirmationCode writes the code
     * into this same bundle before navigating.
     */
    private val navigationArguments: Bundle = savedStateHandle["navigation arguments"] ?: Bundle()
    private val viewEvent: Tracking.ViewEvent? = savedStateHandle["view event"]

    private val genericErrorMessage = resources.getString(R.string.error_dialog_message)
    private val invalidCodeMessage = resources.getString(
        R.string.validate_confirmation_code_invalid
    )

    /**
     * The typed code is kept in SavedStateHandle under "confirmationCode", so it survives
     * recreation and starts as an empty string.
     */
    private val confirmationCodeInput = inputFieldOf(
        savedStateHandle.savedStateFlow("confirmationCode", ""),
        withErrorMessage(ConfirmationCodeRule(), R.string.validate_confirmation_code_invalid)
    )

    /**
     * The input must be registered here so that validator.showError can attach messages to it
     * later.
     */
    private val validator = FormValidator(resources, this).also {
        it.register(confirmationCodeInput)
    }

    /**
     * Loading takes priority over the error dialog, and the dialog is Hidden when neither is set.
     * For example, loading = true with an open error dialog still yields DialogState.Loading.
     */
    val uiState = FlowUtils.combine(
        isLoading,
        errorDialog,
        confirmationCodeInput.text,
        confirmationCodeInput.errorMessage,
        confirmationCodeModel.getCountdownFlowFor(msisdn.number).stateIn(
            viewModelScope,
            SharingStarted.Lazily,
            confirmationCodeModel.getRemainingSecondsFor(msisdn.number),
        ),
    ) { loading, errorDialog, inputText, lastValidationErrorMessage, remainingSeconds ->
        ConfirmationCodeUiState(
            if (loading) DialogState.Loading<DialogAction>() else errorDialog ?: DialogState.Hidden,
            title,
            subtitle,
            msisdn.format("%1\$s — %2\$s"),
            confirmationCodeInput = inputText,
            remainingSeconds = remainingSeconds,
            lastValidationErrorMessage = lastValidationErrorMessage?.toString()
        )
    }

    /**
     * Runs in viewModelScope. Any failure opens a dialog offering Dismiss or Retry, and success
     * changes no state here.
     */
    fun requestAnotherConfirmationCode() {
        viewModelScope.launch {
            try {
                confirmationCodeModel.requestConfirmationCode(
                    msisdn = msisdn.number,
                    customerNumber = customerNumber,
                )
            } catch (e: Throwable) {
                errorDialog.value = DialogState.Dialog(
                    messageRes = R.string.error_dialog_message,
                    positiveButton = DialogButton(R.string.dialog_positive, DialogAction.Dismiss),
                    negativeButton = DialogButton(R.string.dialog_retry, DialogAction.Retry),
                )
            }
        }
    }

    /**
     * The code is read once at launch, so edits made while the request runs are not sent.
     */
    fun validateConfirmationCode() {
        viewModelScope.launch {
            try {
                val confirmationCode = confirmationCodeInput.text.value
                confirmationCodeModel.validateConfirmationCode(
                    msisdn = msisdn.number,
                    confirmationCode = confirmationCode
                )

                // The code is stored under "confirmation code" in the forwarded bundle, so the
                // target screen receives it with the other arguments.
                navigationArguments.putString(
                    "confirmation code",
                    confirmationCode
                )
                navigationEvents.value = UiEvent.Navigate(
                    target = navigationTarget,
                    arguments = navigationArguments,
                )
            } catch (e: Throwable) {
                handleValidationError(
                    throwable = e,
                    errorMessage = e.message,
                )
            }
        }
    }

    /**
     * Decides whether an error appears under the input field or in a dialog, and which dialog
     * action it carries.
     */
    private fun handleValidationError(
        throwable: Throwable,
        errorMessage: String?,
    ) {
        // The input is cleared on every failure, before the error is shown.
        confirmationCodeInput.updateText("")
        if (throwable is InputValidationError) {
            // A null message falls back to the generic one. For example, code "523" with no
            // message shows the generic text under the field.
            val message = errorMessage ?: genericErrorMessage
            // Some backend error codes are shown at the input field, the others in a dialog
            when (throwable.errorCode) {
                "0" -> {
                    // Code "0" ignores the server message and always shows the fixed invalid-code
                    // text.
                    validator.showError(invalidCodeMessage, confirmationCodeInput)
                }

                "523" -> {
                    validator.showError(message, confirmationCodeInput)
                }

                "524",
                "527" -> {
                    // These two codes get a Close action, while other codes get Dismiss.
                    errorDialog.value = DialogState.Dialog(
                        message = message,
                        positiveButton = DialogButton(R.string.dialog_positive, DialogAction.Close)
                    )
                }

                else -> {
                    errorDialog.value = DialogState.Dialog(
                        message = message,
                        positiveButton = DialogButton(R.string.dialog_positive, DialogAction.Dismiss)
                    )
                }
            }
        } else {
            // Server text is shown only for a MarsError that carries a message. Any other
            // throwable shows the generic message.
            errorDialog.value = DialogState.Dialog(
                message = if (errorMessage != null && throwable is MarsError) errorMessage else genericErrorMessage,
                positiveButton = DialogButton(R.string.dialog_positive, DialogAction.Dismiss)
            )
        }
    }

    companion object
}
