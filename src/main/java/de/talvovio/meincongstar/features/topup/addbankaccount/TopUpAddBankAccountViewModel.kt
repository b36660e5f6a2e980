package de.talvovio.meincongstar.features.topup.addbankaccount

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import de.talvovio.meincongstar.core.models.paymentaccount.PaymentAccountRepository
import de.talvovio.meincongstar.core.network.mars.bankaccount.ValidateIbanRequest
import de.talvovio.meincongstar.shared.domain.BankAccount
import de.talvovio.meincongstar.shared.util.BindableField
import kotlinx.coroutines.launch
import javax.inject.Inject

/**
 * TopUpAddBankAccountActivity's bank account for the first top-up: the entered IBAN is checked on
 * the server, and the checked account goes on to the confirm step.
 */
class TopUpAddBankAccountViewModel @Inject constructor(
    private val paymentAccountRepository: PaymentAccountRepository,
) : ViewModel() {

    enum class NextViewAction { NAVIGATE_TO_WEB_FORM, SHOW_ACCOUNT_HOLDER_INFO_POPUP, NAVIGATE_TO_CONFIRM, SHOW_ERROR }

    private val actions = MutableLiveData<NextViewAction>()
    val nextViewAction: LiveData<NextViewAction> get() = actions

    val iban = BindableField("")
    val isLoading = BindableField(false)

    /** The account the server checked, handed to the confirm step. */
    var bankAccount: BankAccount? = null
        private set

    fun onSelectAccountHolderClick() {
        actions.value = NextViewAction.SHOW_ACCOUNT_HOLDER_INFO_POPUP
    }

    fun checkBankAccountDetails() {
        viewModelScope.launch {
            isLoading.value = true
            actions.value = try {
                val checked = paymentAccountRepository.validateBankAccount(ValidateIbanRequest(iban.value.orEmpty().replace("\\s".toRegex(), "")))
                bankAccount = BankAccount(checked.iban, checked.bic)
                NextViewAction.NAVIGATE_TO_CONFIRM
            } catch (e: Exception) {
                NextViewAction.SHOW_ERROR
            } finally {
                isLoading.value = false
            }
        }
    }
}
