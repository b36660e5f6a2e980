/*
 * Keeps one fetched bank account in a state flow and derives the bank account screen's display
 * values from it, alongside the customer's name from the customer repository. refresh loads the
 * payment information, stores its bank account and mirrors it into LiveData that the
 * Activity-facing accessors expose. Until a refresh succeeds, the account-derived flows show their
 * null-account defaults. A failure sets refreshFailed and posts an error event. onActionClicked
 * turns the current lock state into a navigation event.
 */
package de.talvovio.meincongstar.features.bankaccount

import android.content.res.Resources
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.core.domain.BankAccountLockedReason
import de.talvovio.meincongstar.core.models.customer.CustomerRepository
import de.talvovio.meincongstar.core.models.paymentaccount.PaymentAccountRepository
import de.talvovio.meincongstar.core.util.combine
import de.talvovio.meincongstar.core.util.derivedStateFlow
import de.talvovio.meincongstar.core.util.withProgress
import javax.inject.Inject
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.flow.MutableStateFlow
import obfuscated.BankAccount as BankAccountInfo
import obfuscated.InfoTextState
import obfuscated.Logger
import obfuscated.NoAccountContainerState

/**
 * Fetches the customer's bank account and exposes the derived UI state.
 */
class BankAccountViewModel @Inject constructor(
    customerModel: CustomerRepository,
    private val bankAccountModel: PaymentAccountRepository,
    private val resources: Resources,
) : ViewModel() {

    val contactButtonText = resources.getString(R.string.talvovio_contact_button)

    /**
     * customerName is null when no customer is emitted, and showCustomerName treats a blank name
     * like null.
     */
    val customerName = customerModel.observeCustomer().derivedStateFlow {
        it?.fullName
    }

    val showCustomerName = customerName.derivedStateFlow {
        !it.isNullOrBlank()
    }

    /**
     * Single source for all account-derived flows, and only refresh writes it.
     */
    private val accountInfo = MutableStateFlow<BankAccountInfo?>(null)

    val bankAccountLocked = accountInfo.derivedStateFlow {
        it?.locked == true
    }

    val iban = accountInfo.derivedStateFlow {
        // A blank IBAN becomes null. For example, "  " yields null, so showIban and
        // dataContainerVisible both become false for it.
        it?.iban?.takeIf { ibanValue -> ibanValue.isNotBlank() }
    }

    val pendingScreenVisible = accountInfo.derivedStateFlow {
        it?.lockedReason == BankAccountLockedReason.CURRENTLY_CHANGING
    }

    /**
     * The data container shows only when an IBAN exists and no change is pending, so a pending
     * change hides it even when an IBAN is present.
     */
    val dataContainerVisible = pendingScreenVisible.combine(iban) { pending, ibanValue ->
        !pending && ibanValue != null
    }

    val showIban = iban.derivedStateFlow {
        it != null
    }

    val mandateInformation = accountInfo.derivedStateFlow {
        // The mandate counts only when the account has a non-blank IBAN. Otherwise it is null and
        // showMandateInformation is false.
        if (it != null && !(it.iban).isNullOrBlank()) {
            it.mandate
        } else {
            null
        }
    }

    val showMandateInformation = mandateInformation.derivedStateFlow {
        !it.isNullOrEmpty()
    }

    /**
     * The mandate sentence is only appended when showMandateInformation is true.
     */
    val infoTextValue = mandateInformation.derivedStateFlow {
        if (it.isNullOrEmpty()) {
            resources.getString(R.string.my_data_bank_account_info_text)
        } else {
            resources.getString(R.string.my_data_bank_account_info_text) +
                    resources.getString(R.string.my_data_bank_account_info_text_with_mandate_info)
        }
    }

    val infoTextState = accountInfo.derivedStateFlow {
        val reason = it?.lockedReason
        // CURRENTLY_CHANGING is left out because pendingScreenVisible covers that case. Any other
        // lock reason shows the locked message with the contact button text.
        if (reason != null && reason != BankAccountLockedReason.CURRENTLY_CHANGING) {
            InfoTextState(it?.lockedMessage, contactButtonText, true)
        } else {
            InfoTextState(null, null, false)
        }
    }

    val isRefreshing = MutableStateFlow(false)
    val refreshFailed = MutableStateFlow(false)

    val noAccountContainerState = refreshFailed.combine(
        iban, bankAccountLocked, pendingScreenVisible
    ) { refreshFailed, iban, locked, pending ->
        when {
            // The first matching branch wins. After a failed refresh both flags are false,
            // whatever account is stored. A pending change gives (false, true). Otherwise, for
            // example, a locked account without an IBAN gives (true, true).
            refreshFailed -> NoAccountContainerState(false, false)

            pending -> NoAccountContainerState(false, true)

            else -> NoAccountContainerState(iban == null, locked)
        }
    }

    sealed class ViewState {
        object Loading : ViewState()
        object Error : ViewState()
        object Idle : ViewState()
    }

    val viewState: MutableStateFlow<ViewState> = MutableStateFlow(ViewState.Idle)

    /**
     * refreshFailed is set on error and cleared again when a later refresh succeeds.
     */
    fun refresh() {
        // On success refreshFailed is cleared and the fetched account is copied into the LiveData
        // that the Activity form reads.
        withProgress(isRefreshing) {
            accountInfo.value = bankAccountModel.getPaymentInformation().bankAccount
            refreshFailed.value = false
            account.value = accountInfo.value
        }.apply {
            // If the fetch throws, the earlier account stays stored, so refreshFailed is what
            // switches noAccountContainerState to (false, false).
            onError = {
                Logger.error(it, "Fetching the customer's bank account failed!")
                refreshFailed.value = true
                errors.value = Unit
            }
            start(viewModelScope, false)
        }
    }

    // The Activity form (BankAccountActivity) reads the same account through these members.
    private val account = MutableLiveData<BankAccountInfo?>()
    /**
     * account and errors are declared after refresh but used only inside its lambdas, which run
     * after construction, so they are initialized by then.
     */
    private val errors = MutableLiveData<Unit>()
    private val navigation = MutableLiveData<NavigationEvent>()

    fun bankAccount(): LiveData<BankAccountInfo?> = account
    fun errorEvents(): LiveData<Unit> = errors
    fun navigationEvents(): LiveData<NavigationEvent> = navigation
    fun pendingState(): LiveData<Boolean> = pendingScreenVisible.asLiveData()
    /**
     * loaded is true once any account is stored, and locked matches bankAccountLocked.
     */
    fun menuState(): LiveData<MenuState> = accountInfo.derivedStateFlow { MenuState(it != null, it?.locked == true) }.asLiveData()
    fun editState(): LiveData<EditState> = pendingScreenVisible.combine(isRefreshing) { p, r -> EditState(p, r) }.asLiveData()
    fun isEditing(): Boolean = pendingScreenVisible.value
    fun isSaving(): LiveData<Boolean> = isRefreshing.asLiveData()
    fun isDataLocked(): Boolean = bankAccountLocked.value
    fun reload() = refresh()
    /** Stops a running load; onResume loads again. */
    fun pause() = viewModelScope.coroutineContext.cancelChildren()

    /** The button asks for the contact page while the account is locked, else for the change. */
    fun onActionClicked() {
        // Reads the lock flag at click time. With no account loaded it is false, so the change
        // screen is requested.
        navigation.value = if (isDataLocked()) NavigationEvent.OpenContactPage else NavigationEvent.OpenChangeBankAccount
    }
}

sealed class NavigationEvent {
    object OpenChangeBankAccount : NavigationEvent()
    object OpenContactPage : NavigationEvent()
}

data class MenuState(val loaded: Boolean, val locked: Boolean)

data class EditState(val pending: Boolean, val refreshing: Boolean)
