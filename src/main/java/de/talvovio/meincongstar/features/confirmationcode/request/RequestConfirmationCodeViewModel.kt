/*
 * Drives the screen that asks for a confirmation code to be sent, turning the selected contract,
 * the customer and saved navigation arguments into one UI state. Contract and customer flows
 * supply the shown number, email, explanation text and a countdown. The screen sends its events to
 * handleEvent. Submit builds a request from the current flow values, hands it to the confirmation
 * code model, then emits a navigation event that carries the request. A failure either still leads
 * to validation, for brute-force protection, or raises an error dialog that DismissDialog clears.
 */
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
import de.talvovio.meincongstar.core.ui.components.ContentState
import de.talvovio.meincongstar.core.util.combineStates
import de.talvovio.meincongstar.core.util.mapState
import de.talvovio.meincongstar.features.confirmationcode.ConfirmationCodeModel
import de.talvovio.meincongstar.features.confirmationcode.ConfirmationCodeRequest
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import obfuscated.DialogButton
import obfuscated.RequestConfirmationCodeUiState
import java.io.EOFException
import javax.inject.Inject

@HiltViewModel
internal class RequestConfirmationCodeViewModel @Inject constructor(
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
     * Single outlet for navigation that the screen reads; every path to the validation screen
     * carries a freshly built request config.
     */
    val navigationEvent = MutableStateFlow<NavigationEvent?>(NavigationEvent.Back)

    /**
     * True only while a Submit request is running; uiState shows it as loading unless a dialog is
     * present.
     */
    val loading = MutableStateFlow(false)
    /**
     * Non-null while an error dialog is showing; showErrorDialog sets it and DismissDialog resets
     * it to null.
     */
    val dialogState = MutableStateFlow<ContentState.ErrorState<RequestConfirmationCodeEvent>?>(null)

    private val contract = selectedContractRepository.observeContract()
    val msisdn = contract.mapState { it?.msisdn }
    val email = customerRepository.observeCustomer().mapState { it?.emailAddress }

    /**
     * Toolbar title passed in through the saved state under this key; it stays empty if it was
     * never set.
     */
    val title = savedStateHandle.getStateFlow("confirmation code title", "")

    /**
     * A null contract, or one without a product, falls through to the non-fixed explanation.
     */
    val explanationText = contract.mapState {
        if (it?.product?.type == ProductType.FIXED) {
            resources.getString(R.string.request_confirmation_code_explanation_1_fixed)
        } else {
            resources.getString(R.string.request_confirmation_code_explanation_1)
        }
    }

    // fixed-line contracts count down per email address, all others per msisdn
    private val countdownSeconds = contract.combineStates(customerRepository.observeCustomer(), msisdn) { contract, customer, msisdn ->
        if (contract?.product?.type == ProductType.FIXED) customer?.emailAddress else msisdn?.fullNumber()
    }.flatMapLatest { confirmationCodeModel.getCountdownFlowFor(it) }

    /**
     * Merges seven sources into one state. The countdown becomes a state here, started eagerly
     * with null until the model emits. An error dialog outranks loading, so a failed Submit
     * replaces the spinner with the dialog; with neither, the content is Empty.
     */
    val uiState = combineStates(
        msisdn,
        countdownSeconds.stateIn(viewModelScope, SharingStarted.Eagerly, null),
        loading, dialogState, title, explanationText, email,
        transform = { msisdn, countdownSeconds, loading, dialogState, title, explanation, email ->
            RequestConfirmationCodeUiState(
                dialogState = dialogState ?: if (loading) ContentState.Loading<Nothing>() else ContentState.Empty,
                msisdn = msisdn?.format("%1\$s — %2\$s"),
                email = email,
                explanation = explanation ?: "",
                toolbarTitle = title,
                countdown = countdownSeconds,
            )
        },
    )

    /**
     * Reads only the current snapshot of the flows, so it returns null while contract or customer
     * data hasn't arrived. The public API flag is checked first, so a fixed-line contract with the
     * flag set still gets PublicApi. A missing customer id becomes an empty mobilePhone instead of
     * blocking the request.
     */
    private fun requestConfig(): ConfirmationCodeRequest? {
        val msisdnString = msisdn.value?.fullNumber()
        val customerId = customerRepository.observeCustomer().value?.id
        val customerNumber = customerRepository.observeCustomer().value?.number
        val usePublicApi = savedStateHandle.get<Boolean>("confirmation code use public api") ?: false
        val mobilePhone = customerId.orEmpty()
        val productType = contract.value?.product?.type
        val emailAddress = email.value
        return when {

            usePublicApi -> {
                // Unlike the other branches, this one rejects blank values as well as null.
                if (customerNumber.isNullOrBlank() || msisdnString.isNullOrBlank()) null else {
                    ConfirmationCodeRequest.PublicApi(customerNumber, msisdnString)
                }
            }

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
     * The let block ends with an assignment and yields Unit, so the error is thrown only when
     * requestConfig returns null. That IllegalStateException reaches the catch in handleEvent and
     * shows the generic dialog. requestConfig runs a second time for the navigation event.
     */
    suspend fun requestConfirmationCode() = requestConfig()?.let {
        confirmationCodeModel.requestConfirmationCode(it)
        navigationEvent.value = NavigationEvent.NavigateToConfirmationCodeValidation(requestConfig())
    } ?: error("Error creating the config for requesting the confirmation code. Check the data.")

    /**
     * A brute-force protection error still moves on to code validation with the current request.
     * Every other error, EOFException included, shows the generic dialog.
     */
    fun onRequestConfirmationCodeError(e: Throwable) {
        when (e) {
            is BruteForceProtectionError -> navigationEvent.value = NavigationEvent.NavigateToConfirmationCodeValidation(requestConfig())
            is EOFException -> showErrorDialog()
            else -> showErrorDialog()
        }
    }

    private fun showErrorDialog() {
        dialogState.value = ContentState.ErrorState(
            message = R.string.error_dialog_message,
            positiveButton = DialogButton(R.string.dialog_positive, RequestConfirmationCodeEvent.DismissDialog),
        )
    }

    fun handleEvent(event: RequestConfirmationCodeEvent) {
        when (event) {
            // Loading is set before the request and cleared in finally, so it returns to false on
            // success and failure alike.
            RequestConfirmationCodeEvent.Submit -> viewModelScope.launch {
                loading.value = true
                try {
                    requestConfirmationCode()
                } catch (e: Exception) {
                    onRequestConfirmationCodeError(e)
                } finally {
                    loading.value = false
                }
            }
            // Goes straight to validation without sending a new code.
            RequestConfirmationCodeEvent.NavigateToConfirmationCodeValidation ->
                navigationEvent.value = NavigationEvent.NavigateToConfirmationCodeValidation(requestConfig())
            RequestConfirmationCodeEvent.DismissDialog -> dialogState.value = null
        }
    }

    /**
     * The validation target carries the request, which is null when requestConfig lacks the data
     * it needs.
     */
    sealed class NavigationEvent {
        object Back : NavigationEvent()
        data class NavigateToConfirmationCodeValidation(val requestConfirmationCodeConfig: ConfirmationCodeRequest?) : NavigationEvent()
    }

}
