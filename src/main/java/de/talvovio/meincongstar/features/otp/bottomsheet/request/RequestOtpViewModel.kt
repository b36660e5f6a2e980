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
import de.talvovio.meincongstar.core.util.DerivedStateFlow
import de.talvovio.meincongstar.core.util.combineFiveStates
import de.talvovio.meincongstar.core.util.combineThreeStates
import de.talvovio.meincongstar.core.util.mapState
import de.talvovio.meincongstar.features.otp.OtpConfig
import de.talvovio.meincongstar.features.otp.OtpRepository
import de.talvovio.meincongstar.features.otp.configKey
import de.talvovio.meincongstar.features.otp.bottomsheet.OtpConfigHandler
import de.talvovio.meincongstar.features.otp.bottomsheet.OtpSheetState
import de.talvovio.meincongstar.features.otp.bottomsheet.OtpStateHandler
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn
import obfuscated.Contract
import obfuscated.DialogButton
import dagger.hilt.android.lifecycle.HiltViewModel
import obfuscated.Inject
import obfuscated.Msisdn
import obfuscated.RequestOtpUiState

@HiltViewModel
class RequestOtpViewModel @Inject constructor(
    val otpRepository: OtpRepository,
    val customerRepository: CustomerRepository,
    val tracking: Tracking,
    val savedStateHandle: SavedStateHandle,
    val otpConfigHandler: OtpConfigHandler,
    val otpStateHandler: OtpStateHandler,
    resources: Resources,
    selectedContractRepository: SelectedContractRepository
) : ViewModel() {
    /**
     * Shared source for the code target, the explanation text and the mobile number below.
     */
    val selectedContractFlow: DerivedStateFlow<Contract?> =

        selectedContractRepository.selectedContractFlow()

    val emailFlow: DerivedStateFlow<String?> =
        mapState({ it?.email }, customerRepository.customerFlow())

    val errorState: MutableStateFlow<ContentState.ErrorState<Nothing>?> = MutableStateFlow(null)
    val loadingState = MutableStateFlow(false)
    val msisdnFlow: DerivedStateFlow<Msisdn?> = mapState({ it?.msisdn }, selectedContractFlow)

    val uiState: DerivedStateFlow<RequestOtpUiState>

    init {
        val codeTargetText = combineThreeStates(
            selectedContractFlow,
            emailFlow,
            msisdnFlow
        ) { contract, email, mobileNumber ->
            when (contract?.product?.productType) {
                // Fixed-line products show the customer's email as the place the code is sent to.
                ProductType.FIXED -> {
                    email
                }

                else -> {
                    // Joins the two number parts with a non-breaking space so the number is not
                    // wrapped across lines.
                    mobileNumber?.format("%1\$s\u00A0%2\$s")
                }
            }
        }

        // Picks the email or SMS wording for the subtitle, mirroring the channel choice in
        // OtpConfigHandler.
        val explanationText = mapState({
            when (it?.product?.productType) {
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

        // The counter flow is shared lazily, so until the first collector arrives its initial
        // value is computed from the request recorded under the key of the current config; a null
        // config passes a null key.
        uiState = combineFiveStates(
            otpStateHandler.counter.stateIn(
                viewModelScope,
                SharingStarted.Lazily,
                otpRepository.counterFor(
                    otpRepository.requestsByKey.get(
                        otpStateHandler.config.value?.configKey()
                    )
                )
            ), loadingState, errorState, explanationText, codeTargetText
        ) { otpSheetState, isLoading, errorState, explanationText, codeTargetText ->

            // A pending error dialog takes precedence over the loading indicator
            val interceptedState = errorState
                ?: if (isLoading) ContentState.Loading<Nothing>() else ContentState.Empty

            // The error or loading state, texts and sheet state are rebuilt whenever any of the
            // five inputs changes.
            RequestOtpUiState(
                interceptedState,
                explanationText = explanationText,
                codeTarget = codeTargetText,
                otpSheetState = otpSheetState
            )
        }
    }

    /**
     * Setting errorState makes the UI show a dialog instead of loading or empty content until it
     * is cleared again.
     */
    fun showErrorDialog() {
        errorState.value = ContentState.ErrorState(
            message = R.string.error_dialog_message,
            primaryButton = DialogButton(R.string.dialog_positive, RequestOtpAction.ErrorDialogConfirmed)
        )
    }


    /**
     * The sheet only moves to code entry after requestCode returns; if it throws, the state is
     * left unchanged.
     */
    private suspend fun submitConfirmationCode(config: OtpConfig) {
        otpRepository.requestCode(config)
        otpStateHandler.sheetState.value = OtpSheetState.CodeRequested
    }

    // Brute force protection still moves on to the code entry instead of showing an error
    private fun handleConfirmationCodeError(throwable: Throwable) {
        // Treated like a successful request, so the user goes on to enter a code already sent.
        if (throwable is BruteForceProtectionError) {
            otpStateHandler.sheetState.value = OtpSheetState.CodeRequested
        } else {
            showErrorDialog()
        }
    }

}
