package de.talvovio.meincongstar.features.otp.bottomsheet.validate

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
import de.talvovio.meincongstar.core.util.combine
import de.talvovio.meincongstar.core.util.createActionWithProgress
import de.talvovio.meincongstar.core.util.mapState
import de.talvovio.meincongstar.features.otp.OtpConfig
import de.talvovio.meincongstar.features.otp.OtpRepository
import de.talvovio.meincongstar.features.otp.bottomsheet.OtpConfigHandler
import de.talvovio.meincongstar.features.otp.bottomsheet.OtpStateHandler
import de.talvovio.meincongstar.features.otp.bottomsheet.OtpStateHandler.CodeModel
import de.talvovio.meincongstar.features.otp.description
import de.talvovio.meincongstar.features.otp.key
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn
import obfuscated.DialogButton
import obfuscated.Logger
import obfuscated.SmsHandler
import obfuscated.ValidateOtpUiState
import obfuscated.parseErrorResponse

@HiltViewModel
internal class ValidateOtpViewModel @Inject constructor(
    private val otpRepository: OtpRepository,
    private val savedStateHandle: SavedStateHandle,
    private val smsHandler: SmsHandler,
    private val tracking: Tracking,
    private val otpConfigHandler: OtpConfigHandler,
    val otpStateHandler: OtpStateHandler,
    resources: Resources,
    selectedContractRepository: SelectedContractRepository
) : ViewModel() {
    private val errorDialogMessage = resources.getString(R.string.error_dialog_message)

    private val isLoading = MutableStateFlow(false)
    private val dialogState = MutableStateFlow<ContentState.ErrorState<*>?>(null)
    private val errorMessage = MutableStateFlow<String?>(null)

    /**
     * The resend countdown starts from the delay of the config current at construction; a null key
     * gives getResendDelay a null lookup result.
     */
    val uiState = combine(
        isLoading,
        dialogState,
        otpStateHandler.codeState,
        otpStateHandler.resendSeconds.stateIn(
            viewModelScope,
            SharingStarted.Lazily,
            otpRepository.getResendDelay(otpRepository.configsById[otpStateHandler.configState.value?.key])
        ),
        selectedContractRepository.selectedContract.mapState { contract -> contract?.product?.productType == ProductType.FIXED },
        otpStateHandler.configState,
        errorMessage
    ) { isLoading,
        dialogState,
        codeModel,
        secondsLeft,
        isFixedContract,
        otpConfig,
        errorMessage ->
        val state = if (isLoading) {
            // Loading hides any pending error dialog until the action finishes.
            ContentState.Loading()
        } else {
            dialogState ?: ContentState.Empty
        }

        ValidateOtpUiState(
            dialogState = state,
            secondsLeft = secondsLeft,
            descriptionMessage = resources.getString(
                if (isFixedContract) R.string.validate_otp_description_mail else R.string.validate_otp_description,
                otpConfig?.description
            ),
            code = codeModel.code,
            errorMessage = errorMessage
        )
    }

    /**
     * Collecting codeState here means every code update, including the reset after a failure,
     * triggers validation.
     */
    init {
        // Validate whenever the code state changes, so we don't need to explicitly call it in uiState or other places
        otpStateHandler.codeState.collectIn(viewModelScope) { validateCode() }
    }

    /**
     * Returns null instead of throwing so the caller can continue; the close-only error dialog is
     * already set in that case.
     */
    private fun loadConfig(): OtpConfig? {
        return try {
            otpConfigHandler.requireOtpConfig()
        } catch (e: IllegalStateException) {
            dialogState.value = ContentState.ErrorState(
                null,
                errorDialogMessage,
                null,
                DialogButton(R.string.dialog_positive, ValidateOtpAction.Close)
            )
            Logger.d(e)
            null
        }
    }

    private fun validateCode() {
        val codeModel = otpStateHandler.codeState.value
        val code = codeModel.code

        // Only a complete six-character code is validated; shorter or longer input returns without
        // touching the dialog, loading or error state.
        if (code.length != 6) return

        // Clears a dialog left from an earlier attempt before this attempt can set a new one.
        dialogState.value = null
        val otpConfig = loadConfig()

        createActionWithProgress(isLoading) {
            // loadConfig has already put up the error dialog when it returned null, so this
            // failure ends the action without a second lookup.
            val config = checkNotNull(otpConfig)

            // Codes marked shouldDelay wait 500 ms before the request; codes set with shouldDelay
            // false skip the wait.
            if (codeModel.shouldDelay) {
                delay(500)
            }

            otpRepository.validateCode(config, code)

            // Runs only after validateCode returned without throwing, so a rejected code is never
            // submitted.
            otpStateHandler.submit(code)
        }.apply {
            // Every failure empties the code, which emits on codeState and re-enters validateCode,
            // where the empty code stops at the length check.
            onError = { errorCode ->
                // Regardless of error, we reset code
                otpStateHandler.update(CodeModel(code = "", shouldDelay = false))

                // If the error code is a known validation error we show an error below the otp box
                if (errorCode is InputValidationError && OtpRepository.errorCodes.contains(errorCode.errorCode)) {
                    // Known validation errors show inline under the input and leave dialogState
                    // empty.
                    errorMessage.value = errorCode.message
                } else {
                    // Otherwise just show an error dialog
                    showErrorDialog(errorCode)
                }
            }
        }.launchIn(viewModelScope, incognito = true)
    }

    /**
     * The API's own error text wins; when the response cannot be parsed or has no text, the
     * generic message is shown.
     */
    private fun showErrorDialog(t: Throwable) {
        val apiError = t.parseErrorResponse()

        // If we get our custom error from the api, we use this one instead of our fallback one
        val message: String = apiError?.errorText ?: errorDialogMessage
        dialogState.value = ContentState.ErrorState(
            null,
            message,
            null,
            DialogButton(R.string.dialog_positive, ValidateOtpAction.Close)
        )
    }

    /**
     * Requests another confirmation code for the given configuration.
     *
     * @param config The OTP configuration for the request.
     *
     */
    private suspend fun requestAnotherConfirmationCode(config: OtpConfig) {
        otpRepository.requestCode(config)
    }

    private fun showRetryDialog() {
        dialogState.value = ContentState.ErrorState(
            description = R.string.error_dialog_message,
            positiveButton = DialogButton(
                textRes = R.string.dialog_positive,
                action = ValidateOtpAction.Close
            ),
            negativeButton = DialogButton(
                textRes = R.string.dialog_retry,
                action = ValidateOtpAction.Retry
            )
        )
    }
}
