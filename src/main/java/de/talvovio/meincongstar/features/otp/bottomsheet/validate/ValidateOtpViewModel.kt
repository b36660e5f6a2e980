/*
 * Drives the OTP validation bottom sheet. User edits, clipboard codes and dialog buttons arrive
 * through handleEvent or the shared OtpStateHandler, and each change to its otpCodeChange flow
 * runs validateCode. A six-character code is sent to the confirmation code repository inside a
 * progress action tied to isLoading. Success posts OtpEvent.Submitted; failure clears the code and
 * shows either an inline error or a dialog. Requesting a new code follows the same progress
 * pattern and offers a retry dialog if it fails. uiState folds loading, dialog, code, countdown,
 * contract type, config and inline error into one ValidateOtpUiState for the view.
 */
package de.talvovio.meincongstar.features.otp.bottomsheet.validate

import android.content.Context
import android.content.res.Resources
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.core.domain.ProductType
import de.talvovio.meincongstar.core.models.contracts.SelectedContractRepository
import de.talvovio.meincongstar.core.tracking.Tracking
import de.talvovio.meincongstar.core.ui.components.ContentState
import de.talvovio.meincongstar.core.ui.validation.InputValidationError
import de.talvovio.meincongstar.core.util.collectIn
import de.talvovio.meincongstar.core.util.combineStates
import de.talvovio.meincongstar.core.util.createActionWithProgress
import de.talvovio.meincongstar.core.util.mapState
import de.talvovio.meincongstar.features.confirmationcode.ConfirmationCodeModel
import de.talvovio.meincongstar.features.otp.OtpConfig
import de.talvovio.meincongstar.features.otp.bottomsheet.OtpConfigHandler
import de.talvovio.meincongstar.features.otp.bottomsheet.OtpEvent
import de.talvovio.meincongstar.features.otp.bottomsheet.OtpStateHandler
import de.talvovio.meincongstar.features.otp.bottomsheet.OtpStateHandler.OtpCodeChangeModel as CodeModel
import de.talvovio.meincongstar.features.otp.description
import de.talvovio.meincongstar.features.otp.key
import de.talvovio.meincongstar.features.otp.request
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn
import obfuscated.DialogButton
import obfuscated.Logger
import obfuscated.SmsHandler
import obfuscated.ValidateOtpUiState
import obfuscated.ErrorResponseParser

@HiltViewModel
internal class ValidateOtpViewModel @Inject constructor(
    private val otpRepository: ConfirmationCodeModel,
    private val savedStateHandle: SavedStateHandle,
    private val smsHandler: SmsHandler,
    private val tracking: Tracking,
    private val otpConfigHandler: OtpConfigHandler,
    val otpStateHandler: OtpStateHandler,
    resources: Resources,
    selectedContractRepository: SelectedContractRepository
) : ViewModel() {
    private val errorDialogMessage = resources.getString(R.string.error_dialog_message)

    /**
     * Loading takes precedence over dialogState when uiState is built.
     */
    private val isLoading = MutableStateFlow(false)
    private val dialogState = MutableStateFlow<ContentState.ErrorState<*>?>(null)
    private val errorMessage = MutableStateFlow<String?>(null)

    /**
     * If isLoading is true while an error dialog is set, the sheet shows Loading. If neither is
     * set, it shows Empty. The countdown starts from the repository value for the config key, or
     * null if no config exists when the view model is created.
     */
    val uiState = combineStates(
        combineStates(isLoading, dialogState) { isLoading, dialogState -> isLoading to dialogState },
        otpStateHandler.otpCodeChange,
        otpStateHandler.otpCode.stateIn(
            viewModelScope,
            SharingStarted.Lazily,
            otpStateHandler.config.value?.let { otpRepository.getCountdownFor(it.key) }
        ),
        selectedContractRepository.observeContract().mapState { contract -> contract?.product?.type == ProductType.FIXED },
        otpStateHandler.config,
        errorMessage
    ) { (isLoading,
        dialogState),
        codeModel,
        secondsLeft,
        isFixedContract,
        otpConfig,
        errorMessage ->
        val state = if (isLoading) {
            ContentState.Loading<Nothing>()
        } else {
            dialogState ?: ContentState.Empty
        }

        ValidateOtpUiState(
            dialog = state,
            secondsLeft = secondsLeft,
            description = resources.getString(
                if (isFixedContract) R.string.validate_otp_description_mail else R.string.validate_otp_description,
                otpConfig?.description
            ),
            code = codeModel.code,
            error = errorMessage
        )
    }

    init {
        // Validate whenever the code state changes, so we don't need to explicitly call it in uiState or other places
        otpStateHandler.otpCodeChange.collectIn(viewModelScope) { validateCode() }
    }

    /**
     * Returns null after showing a Close dialog when the config handler throws
     * IllegalStateException. Other exceptions are not caught here.
     */
    private fun loadConfig(): OtpConfig? {
        return try {
            otpConfigHandler.requireOtpConfig()
        } catch (e: IllegalStateException) {
            dialogState.value = ContentState.ErrorState(
                text = errorDialogMessage,
                positiveButton = DialogButton(R.string.dialog_positive, ValidateOtpEvent.Close)
            )
            Logger.d(e)
            null
        }
    }

    private fun validateCode() {
        val codeModel = otpStateHandler.otpCodeChange.value
        val code = codeModel.code

        // Partial input such as "12345" does nothing. Typing the sixth character triggers
        // validation.
        if (code.length != 6) return

        // The old dialog is cleared before loadConfig, so a dialog that loadConfig raises for a
        // missing config is not wiped out.
        dialogState.value = null
        val otpConfig = loadConfig()

        createActionWithProgress(isLoading) {
            // When loadConfig returned null, this throws inside the action instead of calling the
            // repository.
            val config = checkNotNull(otpConfig)

            if (codeModel.delayValidation) {
                // Typed codes wait 500 ms before validating. Codes from the clipboard or a reset
                // skip this wait.
                delay(500)
            }

            otpRepository.validateConfirmationCode(config.request, code)

            // This is reached only if validateConfirmationCode returns without throwing.
            otpStateHandler.otpEvent.value = OtpEvent.Submitted(code)
        }.apply {
            onError = { errorCode ->
                // Regardless of error, we reset code
                otpStateHandler.otpCodeChange.value = CodeModel(code = "", delayValidation = false)

                // If the error code is a known validation error we show an error below the otp box
                if (errorCode is InputValidationError) {
                    // This message stays below the box until the next CodeChanged event clears it.
                    errorMessage.value = errorCode.message
                } else {
                    // Otherwise just show an error dialog
                    showErrorDialog(errorCode)
                }
            }
        }.launchIn(viewModelScope, false)
    }

    private fun showErrorDialog(t: Throwable) {
        // A message parsed from the error takes precedence over the generic dialog text.
        val apiError = ErrorResponseParser.parse(t)

        // If we get our custom error from the api, we use this one instead of our fallback one
        val message: String = apiError?.errorText ?: errorDialogMessage
        dialogState.value = ContentState.ErrorState(
            text = message,
            positiveButton = DialogButton(R.string.dialog_positive, ValidateOtpEvent.Close)
        )
    }

    /**
     * Requests another confirmation code for the given configuration.
     *
     * @param config The OTP configuration for the request.
     *
     */
    private suspend fun requestAnotherConfirmationCode(config: OtpConfig) {
        otpRepository.requestConfirmationCode(config.request)
    }

    private fun showRetryDialog() {
        // Close only dismisses the dialog. Retry goes back through handleEvent and requests a new
        // code.
        dialogState.value = ContentState.ErrorState(
            message = R.string.error_dialog_message,
            positiveButton = DialogButton(
                textRes = R.string.dialog_positive,
                action = ValidateOtpEvent.Close
            ),
            negativeButton = DialogButton(
                textRes = R.string.dialog_retry,
                action = ValidateOtpEvent.Retry
            )
        )
    }

    /** On each return to the sheet: a code SMS copied to the clipboard fills in the code. */
    fun onResume(context: Context) {
        // A code read from the clipboard passes through OnResumeCodeListener into otpCodeChange,
        // which validates it immediately.
        smsHandler.readCodeFromClipboard(context, OnResumeCodeListener(this))
    }

    fun handleEvent(event: ValidateOtpEvent) {
        when (event) {
            is ValidateOtpEvent.CodeChanged -> {
                errorMessage.value = null
                // Clearing the inline error first hides a previous failure as soon as the user
                // types.
                otpStateHandler.otpCodeChange.value = CodeModel(code = event.code, delayValidation = true)
            }
            // This validates the current code, so it does nothing unless that code has exactly six
            // characters.
            ValidateOtpEvent.Confirm -> validateCode()
            // A null config means loadConfig has already shown its error dialog, so no request is
            // sent.
            ValidateOtpEvent.RequestNewCode -> loadConfig()?.let { config ->
                dialogState.value = null
                createActionWithProgress(isLoading) { requestAnotherConfirmationCode(config) }
                    .onError { showRetryDialog() }
                    .launchIn(viewModelScope, false)
            }
            // Retry reuses the RequestNewCode path, including the config check and loading state.
            ValidateOtpEvent.Retry -> handleEvent(ValidateOtpEvent.RequestNewCode)
            // This closes whichever dialog is showing, whether an error or a retry dialog.
            ValidateOtpEvent.Close -> dialogState.value = null
        }
    }
}
