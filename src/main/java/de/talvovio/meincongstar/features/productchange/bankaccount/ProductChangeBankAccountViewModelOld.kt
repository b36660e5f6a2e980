/*
 * Collects an IBAN and a SEPA consent for a product change, checks both locally through a form
 * validator, then asks the bank account repository to check the IBAN remotely. Both inputs are
 * flows stored under saved state keys, and the contact link and holder name are derived from one
 * customer data flow. A successful remote check sets action to NavigateToShoppingCart with the
 * returned account. An InvalidIbanError becomes an error on the IBAN field, and any other failure
 * sets validationFailed. isLoading is handed to the request's progress wrapper.
 */
package de.talvovio.meincongstar.features.productchange.bankaccount

import android.content.Context
import android.content.res.Resources
import androidx.lifecycle.SavedStateHandle
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.core.models.bankaccount.BankAccountRepository
import de.talvovio.meincongstar.core.models.customer.CustomerRepository
import de.talvovio.meincongstar.core.network.mars.bankaccount.InvalidIbanError
import de.talvovio.meincongstar.core.network.mars.bankaccount.ValidateIbanRequest
import de.talvovio.meincongstar.core.util.DerivedStateFlow
import de.talvovio.meincongstar.core.util.LinkHandler
import de.talvovio.meincongstar.core.util.derivedState
import de.talvovio.meincongstar.core.util.launchTask
import de.talvovio.meincongstar.core.util.savedStateFlow
import de.talvovio.meincongstar.core.util.withProgress
import de.talvovio.validation.FormValidator
import de.talvovio.validation.ValidationMessages

import kotlinx.coroutines.flow.MutableStateFlow

import obfuscated.BankAccount
import obfuscated.ConstructorInject
import obfuscated.CustomerContext
import obfuscated.IbanFormatRule
import obfuscated.Link
import obfuscated.Logger
import obfuscated.PatternRule
import obfuscated.SepaRatingRule
import androidx.lifecycle.ViewModel
import obfuscated.validatedStateFlow
import androidx.lifecycle.viewModelScope

class ProductChangeBankAccountViewModelOld @ConstructorInject constructor(
    savedStateHandle: SavedStateHandle,
    private val resources: Resources,
    customerRepository: CustomerRepository,
    private val bankAccountRepository: BankAccountRepository,
    private val linkHandler: LinkHandler
) : ViewModel() {
    /**
     * One-shot requests to the screen; None is the starting value, and this class itself only ever
     * sets NavigateToShoppingCart.
     */
    sealed class ViewAction {
        data object OnHolderClick : ViewAction()
        data object NavigateToSepaLink : ViewAction()
        data object None : ViewAction()
        data class NavigateToShoppingCart(val newBankAccount: BankAccount?) : ViewAction()
    }

    val action = MutableStateFlow<ViewAction>(ViewAction.None)

    /**
     * The non-null assertion throws when the screen is opened without a value under this exact
     * key.
     */
    val configuratorData = savedStateHandle.get<CustomerContext>("product change configurator data")!!

    /**
     * Three rules: a loose shape check, a case-sensitive "DE" prefix check and a format check, so
     * "de12 3456" passes the first pattern but fails the second with the foreign-IBAN message.
     */
    val iban = savedStateFlow(savedStateHandle, "etIban", "")
        .validatedStateFlow(
            ValidationMessages.withMessage(PatternRule("[a-zA-Z]{2}\\s?\\d{2}(\\w|\\d|\\s)+"), R.string.bank_account_error_iban),
            ValidationMessages.withMessage(PatternRule("DE.*"), R.string.product_change_bank_account_error_foreign_iban),
            ValidationMessages.withMessage(IbanFormatRule(), R.string.bank_account_error_iban)
        )

    /**
     * Starts false, so the SEPA rule is checked against an unticked box until the user changes it.
     */
    val sepaAccepted = savedStateFlow(savedStateHandle, "scSepa", false)
        .validatedStateFlow(
            ValidationMessages.withMessage(SepaRatingRule(), R.string.bank_account_accept_sepa_rating)
        )

    val contactTalvovioUrl: DerivedStateFlow<Link?>

    private val customerName: DerivedStateFlow<String?>

    val showBankAccountTitle: DerivedStateFlow<Boolean>

    /**
     * All three derived values come from the one customerData flow, and the title is shown exactly
     * when a full name is available.
     */
    init {
        val customerData = customerRepository.customerData()
        contactTalvovioUrl = derivedState({ it?.contactInfo?.talvovioUrl }, customerData)
        customerName = derivedState({ it?.fullName() }, customerData)
        showBankAccountTitle = derivedState({ it != null }, customerName)
    }

    // True while the IBAN field shows the "foreign IBAN" validation error
    val isForeignIban =
        derivedState({ it?.equals(resources.getString(R.string.product_change_bank_account_error_foreign_iban)) ?: false }, iban.errorMessage)

    val isLoading = MutableStateFlow(false)

    val validationFailed = MutableStateFlow(false)

    val sepaRatingSelected = MutableStateFlow(false)

    /**
     * bindFields registers both inputs, so isValid and errors cover the IBAN and the SEPA box
     * together.
     */
    val validator = FormValidator(
        resources,
        this
    ).apply {
        bindFields(iban, sepaAccepted)
    }

    /**
     * sepaRatingSelected is recomputed at the end of every call, whether the form was valid or
     * not.
     */
    fun validateBankAccountData() {
        if (validator.isValid) {
            // Spaces are removed before sending, so "DE12 3456 7890" is sent as "DE1234567890".
            val sanitizedIban = iban.input.value.replace("\\s".toRegex(), "")

            // The block is only prepared here and runs once progress.start is called below.
            val progress = isLoading.withProgress {
                val bankAccount = bankAccountRepository.validateBankAccount(
                    ValidateIbanRequest().apply {
                        this.iban = sanitizedIban
                    }
                )

                action.value = ViewAction.NavigateToShoppingCart(bankAccount)
            }
            // The handler is attached before start so that a failing request is routed here.
            progress.onError = {
                Logger.logError(it, "Error while checking bank account")

                when (it) {
                    is InvalidIbanError -> {
                        validator
                            .showError(
                                resources.getString(R.string.bank_account_error_iban),
                                iban
                            )
                    }
                    else -> validationFailed.value = true
                }
            }
            progress.start(viewModelScope, false)
        }

        // This is true only when one of the current errors is the SEPA-rating message.
        sepaRatingSelected.value = validator.errors.current()
            ?.any { it.rating == resources.getString(R.string.bank_account_accept_sepa_rating) } == true
    }

    fun clickedOnForeignIbanLink(context: Context) {
        // Does nothing when no contact link has been loaded yet.
        val link = contactTalvovioUrl.value ?: return
        launchTask({
            linkHandler.openLink(link, context, null)
        }, viewModelScope)
    }
}
