package de.talvovio.meincongstar.features.simcard.book.confirmationcode

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.core.models.contracts.SelectedContractRepository
import de.talvovio.meincongstar.core.models.customer.CustomerRepository
import de.talvovio.meincongstar.core.network.mars.resetpassword.BruteForceProtectionError
import de.talvovio.meincongstar.core.ui.components.ContentState
import de.talvovio.meincongstar.features.confirmationcode.ConfirmationCodeModel
import de.talvovio.meincongstar.features.confirmationcode.ConfirmationCodeRequest
import de.talvovio.meincongstar.core.util.combineStates
import de.talvovio.meincongstar.core.util.FlowUtils.mapState as deriveState
import de.talvovio.meincongstar.core.util.launchCatching
import java.io.EOFException
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn
import obfuscated.ConfirmationCodeUiState
import obfuscated.DialogButton

/**
 * View model of the screen where the user can request the confirmation code. This code is needed
 * to book a new sim card.
 *
 * @property selectedContractRepository used to get the msisdn of the currently selected contract
 * @property confirmationCodeModel used to request the code and to read out the information hold in the model
 */
@HiltViewModel
internal class RequestConfirmationCodeViewModel @Inject constructor(
    private val confirmationCodeModel: ConfirmationCodeModel,
    selectedContractRepository: SelectedContractRepository,
    private val customerRepository: CustomerRepository,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {

    val nextViewAction = MutableStateFlow<NextViewAction>(NextViewAction.Idle)

    val isLoading = MutableStateFlow(false)
    val errorDialog = MutableStateFlow<ContentState.ErrorState<*>?>(null)

    /**
     * Becomes null whenever no contract is selected.
     */
    val msisdn = deriveState({ contract -> contract?.msisdn }, selectedContractRepository.observeContract())

    // Passed on to the checkout screen with the navigation arguments
    val productName: String? = savedStateHandle.get<String>("productname argument")
    val option: String? = savedStateHandle.get<String>("option")

    val uiState = combineStates(
        msisdn,
        msisdn.flatMapLatest { value ->
            confirmationCodeModel.getCountdownFlowFor(value?.fullNumber())
        }.stateIn(viewModelScope, SharingStarted.Eagerly, null),
        isLoading,
        errorDialog
    ) { msisdnValue, countdown, loading, dialog ->
        // An open error dialog takes precedence over the loading state
        ConfirmationCodeUiState(
            dialog ?: if (loading) ContentState.Loading<Nothing>() else ContentState.Empty,
            msisdnValue?.format("%1\$s \u2014 %2\$s") ?: "",
            countdown
        )
    }

    fun requestConfirmationCode(
        msisdnValue: String,
        customerNumber: String
    ) {
        if (isLoading.value) return
        isLoading.value = true
        viewModelScope.launchCatching(
            {
                confirmationCodeModel.requestConfirmationCode(ConfirmationCodeRequest.PublicApi(customerNumber, msisdnValue))
                isLoading.value = false
                // Only reached when the request did not throw, so a failed request never navigates
                // from here.
                navigateToValidation()
            },
            { error ->
                isLoading.value = false
                handleRequestConfirmationCodeError(error)
            }
        )
    }

    /**
     * Navigates to the validation screen if the customer number is known.
     */
    fun navigateToValidation() {
        // Without a known customer number nothing happens, because the validation screen needs it.
        val customerNumber = customerRepository.observeCustomer().value?.number ?: return
        nextViewAction.value = NextViewAction.NavigateToConfirmationCodeValidation(customerNumber)
    }

    private fun handleRequestConfirmationCodeError(
        error: Throwable
    ) {
        // A brute force protection error still leads to validation, so the user can enter a code
        // that was already sent.
        if (error is BruteForceProtectionError) {
            navigateToValidation()
        } else {
            when (error) {
                is EOFException -> showErrorDialog()
                else -> showErrorDialog()
            }
        }
    }

    fun showErrorDialog() {
        // The only button dismisses the dialog, and it is placed in the negative slot.
        errorDialog.value = ContentState.ErrorState(
            message = R.string.error_dialog_message,
            negativeButton = DialogButton(
                R.string.dialog_positive,
                RequestConfirmationCodeEvent.DismissErrorDialog
            )
        )
    }

    /** The view's buttons and the error dialog's button. */
    fun handleEvent(event: RequestConfirmationCodeEvent) {
        when (event) {
            RequestConfirmationCodeEvent.RequestCode -> customerRepository.observeCustomer().value?.number?.let {
                requestConfirmationCode(msisdn.value?.fullNumber() ?: return, it)
            }
            RequestConfirmationCodeEvent.EnterCode -> navigateToValidation()
            RequestConfirmationCodeEvent.DismissErrorDialog -> errorDialog.value = null
        }
    }

    /**
     * A view action to be handled externally.
     */
    sealed class NextViewAction {
        object Idle : NextViewAction()
        data class NavigateToConfirmationCodeValidation(
            val customerNumber: String
        ) : NextViewAction()
    }

}
