/*
 * Runs the bottom-sheet step where the user asks for a one-time code. On construction it asks
 * OtpConfigHandler for the delivery target, which that handler stores in the shared
 * OtpStateHandler. The exposed state combines the code countdown, loading flag, error dialog,
 * explanation text and that shared config into one RequestOtpUiState. Sheet events either request
 * a code for a tapped target, skip ahead to code entry, or dismiss the error. Requesting
 * successfully and skipping both set the shared sheet state to CodeRequested.
 */
package de.talvovio.meincongstar.features.otp.bottomsheet.request

import android.content.res.Resources
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.core.domain.ProductType
import de.talvovio.meincongstar.core.models.contracts.SelectedContractRepository
import de.talvovio.meincongstar.core.models.customer.CustomerRepository
import de.talvovio.meincongstar.core.network.mars.resetpassword.BruteForceProtectionError
import de.talvovio.meincongstar.core.tracking.Tracking
import de.talvovio.meincongstar.core.ui.components.ContentState
import de.talvovio.meincongstar.core.util.combineStates
import de.talvovio.meincongstar.core.util.createActionWithProgress
import de.talvovio.meincongstar.core.util.mapState
import de.talvovio.meincongstar.features.confirmationcode.ConfirmationCodeModel
import de.talvovio.meincongstar.features.otp.OtpConfig
import de.talvovio.meincongstar.features.otp.configKey
import de.talvovio.meincongstar.features.otp.request
import de.talvovio.meincongstar.features.otp.bottomsheet.OtpConfigHandler
import de.talvovio.meincongstar.features.otp.bottomsheet.OtpSheetState
import de.talvovio.meincongstar.features.otp.bottomsheet.OtpStateHandler
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import obfuscated.DialogButton
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import obfuscated.RequestOtpUiState

@HiltViewModel
internal class RequestOtpViewModel @Inject constructor(
    val otpRepository: ConfirmationCodeModel,
    val customerRepository: CustomerRepository,
    val tracking: Tracking,
    val savedStateHandle: SavedStateHandle,
    val otpConfigHandler: OtpConfigHandler,
    val otpStateHandler: OtpStateHandler,
    resources: Resources,
    selectedContractRepository: SelectedContractRepository
) : ViewModel() {
    val selectedContractFlow =

        selectedContractRepository.observeContract()

    val emailFlow: StateFlow<String?> =
        mapState({ it?.emailAddress }, customerRepository.observeCustomer())

    /**
     * Null means no dialog is shown; showErrorDialog sets it and ErrorDialogConfirmed clears it.
     */
    val errorState: MutableStateFlow<ContentState.ErrorState<RequestOtpEvent>?> = MutableStateFlow(null)
    /**
     * Passed to createActionWithProgress as the progress flag for a code request.
     */
    val loadingState = MutableStateFlow(false)
    val msisdnFlow = mapState({ it?.msisdn }, selectedContractFlow)

    val state: StateFlow<RequestOtpUiState>

    init {
        // The address the code goes to, found for the selected contract (the only target).
        runCatching { otpConfigHandler.requireOtpConfig() }

        // Uses the same branching as OtpConfigHandler: FIXED gets the email wording, and every
        // other type, or no contract at all, gets the SMS wording.
        val explanationText = mapState({
            when (it?.product?.type) {
                ProductType.FIXED -> {
                    resources.getString(
                        R.string.fair_request_confirmation_code_subtitle,
                        resources.getString(R.string.fair_request_confirmation_code_subtitle_email)
                    )
                }

                else -> {
                    resources.getString(
                        R.string.fair_request_confirmation_code_subtitle,
                        resources.getString(R.string.fair_request_confirmation_code_subtitle_sms)
                    )
                }
            }
        }, selectedContractFlow)

        // The countdown's initial value comes from getCountdownFor on the config key read once
        // here, and it is null when no config is set; Lazily starts collecting on the first
        // subscriber.
        state = combineStates(
            otpStateHandler.otpCode.stateIn(
                viewModelScope,
                SharingStarted.Lazily,
                otpStateHandler.config.value?.let { otpRepository.getCountdownFor(it.configKey()) }
            ), loadingState, errorState, explanationText, otpStateHandler.config
        ) { otpSheetState, isLoading, errorState, explanationText, config ->

            // A pending error dialog takes precedence over the loading indicator
            val interceptedState = errorState
                ?: if (isLoading) ContentState.Loading<Nothing>() else ContentState.Empty

            // targets has one entry when a config exists and is empty when it is null.
            RequestOtpUiState(
                interceptedState,
                explanation = explanationText,
                targets = listOfNotNull(config),
                remainingSeconds = otpSheetState
            )
        }
    }

    fun showErrorDialog() {
        errorState.value = ContentState.ErrorState(
            message = R.string.error_dialog_message,
            positiveButton = DialogButton(R.string.dialog_positive, RequestOtpEvent.ErrorDialogConfirmed)
        )
    }


    /**
     * The sheet moves to CodeRequested only if the request returns normally; a thrown error skips
     * that step and reaches handleConfirmationCodeError.
     */
    private suspend fun submitConfirmationCode(config: OtpConfig) {
        otpRepository.requestConfirmationCode(config.request)
        otpStateHandler.otpSheetState.value = OtpSheetState.CodeRequested
    }

    // Brute force protection still moves on to the code entry instead of showing an error
    private fun handleConfirmationCodeError(throwable: Throwable) {
        if (throwable is BruteForceProtectionError) {
            otpStateHandler.otpSheetState.value = OtpSheetState.CodeRequested
        } else {
            // Any other failure leaves the sheet state unchanged and shows the generic dialog.
            showErrorDialog()
        }
    }

    fun handleEvent(event: RequestOtpEvent) {
        // A tapped target requests a code while loadingState is active, and errors are routed
        // through handleConfirmationCodeError.
        when (event) {
            // The code is requested for the tapped address; the sheet then asks for it.
            is RequestOtpEvent.TappedMsisdnSelectionEntry ->
                createActionWithProgress(loadingState) { submitConfirmationCode(event.target) }
                    .onError { handleConfirmationCodeError(it) }
                    .launchIn(viewModelScope, false)
            // Goes to code entry without sending a new request.
            RequestOtpEvent.TappedEnterCode -> otpStateHandler.otpSheetState.value = OtpSheetState.CodeRequested
            // Clearing the error lets the combined state fall back to Loading or Empty.
            RequestOtpEvent.ErrorDialogConfirmed -> errorState.value = null
        }
    }
}
