/*
 * Runs the bank-account step of the product change. It keeps an IBAN field and a SEPA-consent
 * field in saved state, validates both, and on success has the payment-account repository check
 * the IBAN before it emits a navigation action. Customer details supply the name, whether the
 * title is shown, and the contact link opened for foreign IBANs. validateBankAccountData is the
 * entry point. Its result arrives later through action, isLoading, errorOccurred or an error on
 * the IBAN field.
 */
package de.talvovio.meincongstar.features.productchange.old.bankaccount

import android.content.Context
import android.content.res.Resources
import androidx.lifecycle.SavedStateHandle
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.core.models.customer.CustomerRepository
import de.talvovio.meincongstar.core.models.paymentaccount.PaymentAccountRepository
import de.talvovio.meincongstar.core.network.mars.bankaccount.InvalidIbanError
import de.talvovio.meincongstar.core.network.mars.bankaccount.ValidateIbanRequest
import de.talvovio.meincongstar.core.util.FlowUtils
import de.talvovio.meincongstar.core.util.LinkHandler
import de.talvovio.meincongstar.core.util.StateFlowFactory
import de.talvovio.meincongstar.core.util.createActionWithProgress
import de.talvovio.meincongstar.core.util.launchCatching
import de.talvovio.validation.Validation
import de.talvovio.validation.Validator
import obfuscated.BankAccount
import obfuscated.ConfiguratorData
import obfuscated.IbanRule
import javax.inject.Inject
import obfuscated.Logger
import obfuscated.RegexRule
import obfuscated.SepaRule
import obfuscated.StateFlows
import androidx.lifecycle.ViewModel
import obfuscated.validatedField
import androidx.lifecycle.viewModelScope

class ProductChangeBankAccountViewModelOld @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val resources: Resources,
    customerRepository: CustomerRepository,
    private val paymentAccountRepository: PaymentAccountRepository,
    private val linkHandler: LinkHandler,
) : ViewModel() {

    /**
     * Starts as None. Only a successful IBAN check changes it, to NavigateToShoppingCart.
     */
    val action = StateFlows.stateFlow<Action>(Action.None)

    // Configurator data
    private val configuratorData =
        savedStateHandle.get<ConfiguratorData>("product change configurator data")!!

    /**
     * The text survives process death under the key "etIban". The rules check, in this order, the
     * general shape (two letters, optional space, two digits, then word characters or spaces), a
     * case-sensitive "DE" prefix, and the IBAN rule. So "de12 3456" matches the first pattern but
     * fails the second.
     */
    val ibanField = validatedField(
        StateFlowFactory.fromSavedState(savedStateHandle, "etIban", ""),
        Validation.withError(
            RegexRule("[a-zA-Z]{2}\\s?\\d{2}(\\w|\\d|\\s)+"),
            R.string.bank_account_error_iban
        ),
        Validation.withError(
            RegexRule("DE.*"),
            R.string.product_change_bank_account_error_foreign_iban
        ),
        Validation.withError(IbanRule(), R.string.bank_account_error_iban),
    )
    /**
     * Stored in saved state under "scSepa" and starts unchecked.
     */
    val sepaAcceptedField = validatedField(
        StateFlowFactory.fromSavedState(savedStateHandle, "scSepa", false),
        Validation.withError(SepaRule(), R.string.bank_account_accept_sepa_rating),
    )

    // links
    private val customerDetails = customerRepository.customerDetails()
    /**
     * Null while customer details or their contact info are missing. In that case the foreign-IBAN
     * link click does nothing.
     */
    val contactTalvovioUrl =
        FlowUtils.derive({ it?.contactInfo?.url }, customerDetails)

    // views
    val customerName = FlowUtils.derive({ it?.fullName() }, customerDetails)
    /**
     * The title appears only after a customer name has been derived.
     */
    val showBankAccountTitle = FlowUtils.derive({ it != null }, customerName)
    /**
     * This compares the field's error message with the foreign-IBAN error text, so it is true only
     * while that error is shown; no error gives false.
     */
    val isForeignIban = FlowUtils.derive({
        it?.toString()?.equals(resources.getString(R.string.product_change_bank_account_error_foreign_iban))
            ?: false
    }, ibanField.valid)

    // states
    val isLoading = StateFlows.stateFlow(false)
    val errorOccurred = StateFlows.stateFlow(false)
    val sepaAccepted = StateFlows.stateFlow(false)

    /**
     * Both fields are registered here, so isValid and showError act on them.
     */
    val validator = Validator(resources, this).apply {
        register(
            ibanField, sepaAcceptedField
        )
    }

    fun onForeignIbanLinkClicked(context: Context) {
        val url = contactTalvovioUrl.value ?: return
        launchCatching({
            linkHandler.launchLinkInCustomTab(url, context, null)
        }, viewModelScope)
    }

    fun validateBankAccountData() {
        if (validator.isValid()) {
            // Whitespace is removed before sending, so "DE12 3456" becomes "DE123456".
            val iban = ibanField.stateFlow.value.replace(regex = Regex("\\s"), replacement = "")
            val progress = createActionWithProgress(isLoading) {
                val request = ValidateIbanRequest().apply { this.iban = iban }
                val newBankAccount = paymentAccountRepository.validateIban(request)
                // The request runs inside createActionWithProgress, which is given isLoading.
                action.value = Action.NavigateToShoppingCart(newBankAccount)
            }
            // Rejected IBANs show an inline error on the IBAN field. Any other failure sets the
            // general errorOccurred flag instead.
            progress.onError = {
                Logger.error(it, "Error while checking bank account")
                if (it is InvalidIbanError) {
                    val error = resources.getString(R.string.bank_account_error_iban)
                    validator.showError(error, ibanField)
                } else {
                    errorOccurred.value = true
                }
            }
            progress.launchIn(viewModelScope, false)
        }
        // Validate SEPA acceptance
        sepaAccepted.value =
            !(validator.ratingStates.snapshot()
                ?.filter { it.value == resources.getString(R.string.bank_account_accept_sepa_rating) }
                ?.isEmpty() ?: false)
    }

    /**
     * The screen observes these states through action.
     */
    sealed class Action {
        data object OnHolderClick : Action()
        data object NavigateToSepaLink : Action()
        data object None : Action()
        data class NavigateToShoppingCart(
            val newBankAccount: BankAccount?,
        ) : Action()
    }
}
