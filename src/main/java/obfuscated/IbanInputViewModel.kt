/*
 * View model for an IBAN form that keeps the IBAN text and SEPA acceptance in saved state and
 * validates both. It merges these fields with customer, contract, loading, result and error flows
 * into a single IbanInputState. submitIban strips whitespace from the IBAN and sends it for
 * validation through the payment account repository. On success it navigates on with the bank
 * account details; otherwise it publishes the returned error message.
 */
package obfuscated

import android.content.res.Resources
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.core.network.mars.bankaccount.ValidateIbanRequest
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.mapLatest

@HiltViewModel
class IbanInputViewModel @Inject constructor(
    private val resources: Resources,
    customerRepository: CustomerRepository,
    private val paymentAccountRepository: PayPalRepository,
    savedStateHandle: SavedStateHandle,
    private val navController: AppNavigator,
    selectedContractRepository: ContractRepository
) : BaseViewModel() {
    lateinit var formController: FormController

    /**
     * Backed by the saved-state key "iban", which defaults to empty. The required validator is
     * built from a pattern of two letters, optional whitespace, two digits, then one or more word
     * or whitespace characters, so "DE89 3704" fits its shape. Failures report
     * bank_account_error_iban.
     */
    private val ibanField = validate(
        savedStateHandle.getStateFlow("iban", ""),
        Validators.required(
            NotMatchingRegex("[a-zA-Z]{2}\\s?\\d{2}(\\w|\\d|\\s)+"),
            R.string.bank_account_error_iban,
            null
        )
    )

    /**
     * Stored under "sepaAccepted" with a default of false. It is checked with NotMatchingBoolean
     * and reports top_up_bank_account_sepa_error.
     */
    private val sepaAcceptedField = validate(
        savedStateHandle.getStateFlow("sepaAccepted", false),
        Validators.required(
            NotMatchingBoolean(),
            R.string.top_up_bank_account_sepa_error,
            null
        )
    )

    /**
     * Must be declared after both fields, because apply hands them to resetFields during
     * construction. If this initializer ran first, the fields would still be null.
     */
    private val formValidator: FormValidator = FormValidator(resources, this).apply {
        resetFields(ibanField, sepaAcceptedField)
    }

    private val isLoading = MutableStateFlow(false)
    /**
     * mapLatest unwraps each customer result, so a failed load becomes null.
     */
    private val customer = customerRepository.observeCustomer().mapLatest {
        it.getOrNull()
    }
    /**
     * Read by combinedState as ibanResult and used as the receiver of execute2 in submitIban.
     */
    private val bankAccountResult = MutableStateFlow(false)
    /**
     * Cleared at the start of each submission and set to the result's message when validation does
     * not succeed.
     */
    private val error = MutableStateFlow<String?>(null)
    private val selectedContract = selectedContractRepository.selectedContract().mapLatest {
        it.getOrNull()
    }

    /**
     * The nine sources are positional, so their order must match the lambda's parameter order.
     * Swapping two flows of the same type would silently mix up the fields.
     */
    val combinedState = combine(
        bankAccountResult,
        error,
        customer,
        ibanField.state,
        ibanField.error,
        sepaAcceptedField.state,
        sepaAcceptedField.error,
        isLoading,
        selectedContract
    ) { ibanResult, error, customer, ibanState, ibanStateError, isSepaAcceptedState, isSepaAcceptedError, isLoading, selectedContract ->
        val ibanContent = Content(ibanState, ibanStateError)
        val sepaContent =
            Content(isSepaAcceptedState, isSepaAcceptedError)

        IbanInputState(
            ibanResult = ibanResult,
            customer = customer,
            iban = ibanContent,
            isSepaAccepted = sepaContent,
            isLoading = isLoading,
            selectedContract = selectedContract,
            errorMessage = error
        )
    }

    /**
     * A null repository result is replaced by code -1 with the message "No exception". Because -1
     * is not 0, onComplete then takes the error branch and shows that message.
     */
    fun submitIban() {
        // the IBAN is validated without whitespace
        val validatedIban = ibanField.state.value.replace("\\s".toRegex(), "")
        val validateIbanRequest = ValidateIbanRequest(validatedIban)
        error.value = null;
        bankAccountResult.execute2 {
            paymentAccountRepository.validateIbanRequest(validateIbanRequest).getOrNull()
                ?: IbanValidationResult(
                    code = -1,
                    errorMessage = "No exception"
                )
        }.apply {
            onComplete = {
                if (it.code == 0 && it.successResponse != null) {
                    // Uses the whitespace-free IBAN from the request, not the field text, so "DE89
                    // 3704" is passed on as "DE893704".
                    val bankAccountDetails = BankAccountDetails(
                        iban = validateIbanRequest.iban,
                        accountHolderName = it.successResponse.accountHolderName,
                        mandateSignatureIp = "127.0.0.1"
                    )
                    navController.navigate(InputIban.getNavigationPath(bankAccountDetails))
                } else {
                    error.value = it.errorMessage
                }
            }
        }.launch(viewModelScope, true)
    }

    companion object
}
