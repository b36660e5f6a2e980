/*
 * Serves two paths for the direct-debit top-up. In the activity path, the first observer of
 * nextViewAction triggers tryAgain, which loads the stored bank account and the top-up status into
 * the BindableFields and may emit an action; the three button handlers emit the amount actions. In
 * the Compose path, uiState offers the fixed amounts and handleEvent navigates to topup_confirm
 * with the chosen one. The Compose path reads none of the loaded fields.
 */
package de.talvovio.meincongstar.features.topup.directdebit

import androidx.lifecycle.ViewModel
import de.talvovio.libs.navigation.NavController
import de.talvovio.meincongstar.core.network.mars.topup.TopUpRequest
import de.talvovio.meincongstar.features.topup.confirm.TopUpConfirmScreen
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import javax.inject.Inject
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import de.talvovio.meincongstar.core.models.contracts.SelectedContractRepository
import de.talvovio.meincongstar.core.models.paymentaccount.PaymentAccountRepository
import de.talvovio.meincongstar.core.network.mars.topup.TopUpStatus
import de.talvovio.meincongstar.features.topup.TopUpRepository
import de.talvovio.meincongstar.shared.domain.BankAccount
import kotlinx.coroutines.launch
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.features.main.mars.LegilaType
import de.talvovio.meincongstar.shared.util.BindableField

/**
 * The amounts a direct-debit top-up offers (15, 30 and 50 euros); a chosen amount goes to the
 * confirm screen as a regular, not initial, top-up.
 */
class TopUpDirectDebitViewModel @Inject internal constructor(
    private val navController: NavController,
    private val topUpRepository: TopUpRepository,
    private val selectedContractRepository: SelectedContractRepository,
    private val paymentAccountRepository: PaymentAccountRepository,
) : ViewModel() {

    /** What TopUpDirectDebitActivity does next (the activity's form of this screen). */
    enum class NextViewAction {
        START_DIRECT_DEBIT_WITH_FIFTEEN, START_DIRECT_DEBIT_WITH_THIRTY, START_DIRECT_DEBIT_WITH_FIFTY,
        START_INITIAL_TOPUP, FINISH_ACTIVITY, SHOW_GENERIC_ERROR_DIALOG
    }

    /**
     * Set by each tryAgain. It is null before the first load and when the loaded account has no
     * IBAN.
     */
    private var existingBankAccount: BankAccount? = null

    /** The activity's actions; its first observer loads the stored bank account and the top-up status. */
    private val actions: MutableLiveData<NextViewAction> = object : MutableLiveData<NextViewAction>() {
        // loaded becomes true after the first onActive, so later observers that make the LiveData
        // active again don't reload. A retry has to call tryAgain directly.
        private var loaded = false
        override fun onActive() {
            if (!loaded) tryAgain()
            loaded = true
        }
    }
    val nextViewAction: LiveData<NextViewAction> get() = actions

    fun getExistingBankAccount() = existingBankAccount

    /** The activity layout's values: the loaded content, its progress, the number, a pending account change, the legitimation. */
    val contentVisible = BindableField(false)
    val showProgressDialog = BindableField(false)
    val progressDialogMessage = BindableField(R.string.progress_dialog_message)
    val enteredValue = BindableField<String>()
    val bankAccountPending = BindableField(false)
    val legilaType = BindableField<LegilaType>()

    /** Loads the bank account and the status; an initial top-up still to be made starts it, a failure asks to retry. */
    fun tryAgain() {
        // Runs in viewModelScope, so it is cancelled with the view model. The progress flag is set
        // inside the coroutine.
        viewModelScope.launch {
            showProgressDialog.value = true
            val action = try {
                // let keeps the account only when its IBAN is present. An account with iban null
                // gives null, and bic is carried over as it is.
                existingBankAccount = paymentAccountRepository.getPaymentInformation().bankAccount.let { it.iban?.let { iban -> BankAccount(iban, it.bic) } }
                val storage = selectedContractRepository.storage
                val status = topUpRepository.topUpStatus(storage.getCustomerId(), storage.getSelectedContractId())
                // Read from the contract's current value. With no contract loaded, enteredValue
                // becomes null.
                enteredValue.value = selectedContractRepository.observeContract().value?.msisdn?.toString()
                bankAccountPending.value = TopUpStatus.from(status.status) == TopUpStatus.BANK_ACCOUNT_IS_BEING_CHANGED
                // Statuses other than the two initial top-up states set legilaType back to null.
                legilaType.value = when (TopUpStatus.from(status.status)) {
                    TopUpStatus.INITIAL_TOP_UP_IN_PROGRESS -> LegilaType.IN_PROGRESS
                    TopUpStatus.INITIAL_TOP_UP_SUCCESSFUL -> LegilaType.SUCCEEDED
                    else -> null
                }
                contentVisible.value = true
                // START_INITIAL_TOPUP is emitted only when one-time top-ups are not allowed and
                // the status is INITIAL_TOP_UP_REQUIRED. For example, oneTimeTopUpAllowed true
                // with INITIAL_TOP_UP_REQUIRED gives null, so no action is emitted.
                if (!status.oneTimeTopUpAllowed && TopUpStatus.from(status.status) == TopUpStatus.INITIAL_TOP_UP_REQUIRED) NextViewAction.START_INITIAL_TOPUP else null
            } catch (e: Exception) {
                NextViewAction.SHOW_GENERIC_ERROR_DIALOG
            } finally {
                // finally hides the progress on both success and failure, before any action is
                // emitted.
                showProgressDialog.value = false
            }
            // A null action posts nothing, so nextViewAction keeps its previous value instead of
            // receiving null.
            action?.let { actions.value = it }
        }
    }

    fun onFirstButtonClick() = actions.setValue(NextViewAction.START_DIRECT_DEBIT_WITH_FIFTEEN)
    fun onSecondButtonClick() = actions.setValue(NextViewAction.START_DIRECT_DEBIT_WITH_THIRTY)
    fun onThirdButtonClick() = actions.setValue(NextViewAction.START_DIRECT_DEBIT_WITH_FIFTY)

    /**
     * A MutableStateFlow exposed only as StateFlow with no other reference kept, so the amounts
     * stay FIFTEEN, THIRTY, FIFTY in that order.
     */
    val uiState: StateFlow<TopUpDirectDebitUiState> = MutableStateFlow(
        TopUpDirectDebitUiState(listOf(TopUpRequest.Amount.FIFTEEN, TopUpRequest.Amount.THIRTY, TopUpRequest.Amount.FIFTY))
    )

    fun handleEvent(event: TopUpDirectDebitEvent) {
        // Each selection passes the amount's displayValue, with isInitialTopUp false and no new
        // bank account, to the confirm screen's arguments.
        when (event) {
            is TopUpDirectDebitEvent.AmountSelected -> navController.navigate(
                "topup_confirm",
                TopUpConfirmScreen.createArguments(
                    amount = event.amount.displayValue,
                    isInitialTopUp = false,
                    newBankAccount = null,
                ),
            )
        }
    }
}

data class TopUpDirectDebitUiState(val amounts: List<TopUpRequest.Amount>)

sealed interface TopUpDirectDebitEvent {
    data class AmountSelected(val amount: TopUpRequest.Amount) : TopUpDirectDebitEvent
}
