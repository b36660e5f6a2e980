package de.talvovio.meincongstar.features.confirmationcode.request

import android.content.res.Resources
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.core.domain.ProductType
import de.talvovio.meincongstar.core.models.contracts.SelectedContractRepository
import de.talvovio.meincongstar.core.models.customer.CustomerRepository
import de.talvovio.meincongstar.core.network.mars.resetpassword.BruteForceProtectionError
import de.talvovio.meincongstar.core.ui.components.DialogState
import de.talvovio.meincongstar.core.util.combineStates
import de.talvovio.meincongstar.core.util.mapState
import de.talvovio.meincongstar.core.util.savedStateFlow
import de.talvovio.meincongstar.features.confirmationcode.ConfirmationCodeModel
import de.talvovio.meincongstar.features.confirmationcode.ConfirmationCodeRequest
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.stateIn
import obfuscated.ButtonConfig
import obfuscated.RequestConfirmationCodeUiState
import java.io.EOFException
import javax.inject.Inject

@HiltViewModel
class RequestConfirmationCodeViewModel @Inject constructor(
    // both for requesting confirmation codes and retrieving the countdown state
    private val confirmationCodeModel: ConfirmationCodeModel,

    // for retrieving the msisdn for showing to the user
    selectedContractRepository: SelectedContractRepository,
    // for retrieving the email for showing to the user
    private val customerRepository: CustomerRepository,

    private val savedStateHandle: SavedStateHandle,

    resources: Resources,
) : ViewModel() {

    /**
     * Starts as Back, not null, so an observer collecting from the start receives a back event
     * before any request is made.
     */
    val navigationEvent = MutableStateFlow<NavigationEvent?>(NavigationEvent.Back)

    val loading = MutableStateFlow(false)
    val dialogState = MutableStateFlow<DialogState.Error?>(null)

    private val contract = selectedContractRepository.selectedContract()
    private val msisdn = contract.mapState { it?.msisdn }
    val email = customerRepository.customer().mapState { it?.email }

    /**
     * Restored from the saved state so it survives process death; defaults to empty.
     */
    val title = savedStateFlow(savedStateHandle, "confirmation code title", "")

    val explanationText = contract.mapState {
        if (it?.product?.type == ProductType.FIXED) {
            resources.getString(R.string.request_confirmation_code_explanation_1_fixed)
        } else {
            resources.getString(R.string.request_confirmation_code_explanation_1)
        }
    }

    // fixed-line contracts count down per email address, all others per msisdn
    private val countdownSeconds = contract.combineStates(customerRepository.customer(), msisdn) { contract, customer, msisdn ->
        if (contract?.product?.type == ProductType.FIXED) customer?.email else msisdn?.value()
    }.flatMapLatest { confirmationCodeModel.getCountdownFlowFor(it) }

    /**
     * The countdown is shared eagerly in the view model scope with null until its first value, so
     * uiState can be read synchronously.
     */
    val uiState = combineStates(
        msisdn,
        countdownSeconds.stateIn(viewModelScope, SharingStarted.Eagerly, null),
        loading, dialogState, title, explanationText, email,
        transform = { msisdn, countdownSeconds, loading, dialogState, title, explanation, email ->
            RequestConfirmationCodeUiState(
                dialogState = dialogState ?: if (loading) DialogState.Progress() else DialogState.Hidden,
                msisdn = msisdn?.format("%1\$s — %2\$s"),
                email = email,
                explanation = explanation ?: "",
                title = title,
                countdownSeconds = countdownSeconds,
            )
        },
    )

    private fun requestConfig(): ConfirmationCodeRequest? {
        // Reads current state values instead of collecting, so the request reflects whatever is
        // loaded at call time; not-yet-loaded data yields null.
        val msisdnString = msisdn.value?.value()
        val customerId = customerRepository.customer().value?.id
        val usePublicApi = savedStateHandle.get<Boolean>("confirmation code use public api") ?: false
        val mobilePhone = customerRepository.mobilePhoneProvider.mobilePhone()
        val productType = contract.value?.product?.type
        val emailAddress = email.value
        return when {

            // The public API path takes priority over product type and needs both a non-blank
            // customer id and msisdn; blank values are accepted on the other paths.
            usePublicApi -> {
                if (customerId.isNullOrBlank() || msisdnString.isNullOrBlank()) null else {
                    ConfirmationCodeRequest.PublicApi(customerId, msisdnString)
                }
            }

            // Fixed-line contracts are keyed by email, matching the countdown key, and fail
            // without one.
            productType == ProductType.FIXED -> {
                if (emailAddress == null) null else {
                    ConfirmationCodeRequest.Fixed(mobilePhone, emailAddress)
                }
            }

            else -> {
                if (msisdnString == null) null else {
                    ConfirmationCodeRequest.Mobile(mobilePhone, msisdnString)
                }
            }
        }
    }

    /**
     * Builds the request once to send it and again for the navigation event, so data changing in
     * between can make the target differ from what was sent. A null config, or a thrown request,
     * skips navigation; null ends in an IllegalStateException.
     */
    suspend fun requestConfirmationCode() = requestConfig()?.let {
        confirmationCodeModel.requestConfirmationCode(it)
        navigationEvent.value = NavigationEvent.NavigateToConfirmationCodeValidation(requestConfig())
    } ?: error("Error creating the config for requesting the confirmation code. Check the data.")

    fun onRequestConfirmationCodeError(e: Throwable) {
        when (e) {
            is BruteForceProtectionError -> navigationEvent.value = NavigationEvent.NavigateToConfirmationCodeValidation(requestConfig())
            is EOFException -> showErrorDialog()
            else -> showErrorDialog()
        }
    }

    private fun showErrorDialog() {
        dialogState.value = DialogState.Error(
            message = R.string.error_dialog_message,
            button = ButtonConfig(R.string.dialog_positive) {},
        )
    }

    sealed class NavigationEvent {
        object Back : NavigationEvent()
        data class NavigateToConfirmationCodeValidation(val requestConfirmationCodeConfig: ConfirmationCodeRequest?) : NavigationEvent()
    }

}
