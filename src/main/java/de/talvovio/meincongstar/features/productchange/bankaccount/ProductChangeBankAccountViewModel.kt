/*
 * Holds the state of the bank account step: an IBAN field and a terms checkbox, both restored from
 * saved state and checked by rules that each carry an error message. Their values and messages are
 * combined with the customer, the pending flag and the error dialog into one UI state flow. When
 * the view submits an IBAN, validateBankAccountData asks the payment account repository to check
 * it. On success it navigates to the shopping cart with the saved product selections and the
 * response. On failure it either attaches an error to the IBAN field or sets the error dialog,
 * which then appears in the UI state.
 */
package de.talvovio.meincongstar.features.productchange.bankaccount

import android.content.Context
import android.content.res.Resources
import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import de.talvovio.libs.navigation.NavController
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.core.models.customer.CustomerRepository
import de.talvovio.meincongstar.core.models.paymentaccount.PaymentAccountRepository
import de.talvovio.meincongstar.core.network.mars.bankaccount.InvalidIbanError
import de.talvovio.meincongstar.core.network.mars.bankaccount.ValidateIbanRequest
import de.talvovio.meincongstar.core.ui.components.ContentState
import de.talvovio.meincongstar.core.util.FlowUtils
import de.talvovio.meincongstar.core.util.LinkHandler
import de.talvovio.meincongstar.core.util.StateFlowFactory
import de.talvovio.meincongstar.core.util.launchCatching
import de.talvovio.meincongstar.core.domain.Link
import de.talvovio.validation.Validator
import de.talvovio.validation.Rules
import kotlinx.coroutines.flow.MutableStateFlow
import obfuscated.BankAccountFormData
import androidx.lifecycle.ViewModel
import obfuscated.Customer
import obfuscated.DialogButton
import obfuscated.IbanRule
import javax.inject.Inject
import obfuscated.Logger
import obfuscated.OrderInfo
import obfuscated.ProductChangeBankAccountUiState
import obfuscated.RegexRule
import obfuscated.StringResources
import obfuscated.TermsRule

class ProductChangeBankAccountViewModel @Inject constructor(
    customerRepository: CustomerRepository,
    savedStateHandle: SavedStateHandle,
    val resources: Resources,
    val paymentAccountRepository: PaymentAccountRepository,
    val navController: NavController,
    val linkHandler: LinkHandler
) : ViewModel() {

    /**
     * Contact link of the current customer; it is null while there is no customer or no links.
     */
    val contactTalvovioUrl = FlowUtils.mapState(
        { customer: Customer? -> customer?.links?.contact },
        customerRepository.observeCustomer()
    )

    /**
     * The IBAN value is kept under the saved state key etIban and starts empty. Each rule is
     * paired with its message, and a non-German IBAN gets its own foreign IBAN message instead of
     * the generic one.
     */
    val ibanInput = StringResources.validatedField(
        StateFlowFactory.fromSavedState(savedStateHandle, "etIban", ""),
        Rules.withMessage(
            RegexRule("[a-zA-Z]{2}\\s?\\d{2}(\\w|\\d|\\s)+"),
            R.string.bank_account_error_iban
        ),
        Rules.withMessage(
            RegexRule("DE.*"),
            R.string.bank_account_error_foreign_iban
        ),
        Rules.withMessage(
            IbanRule(),
            R.string.bank_account_error_iban
        )
    )

    /**
     * This is true only when the IBAN field's current message is exactly the foreign IBAN text,
     * which is what makes the form offer the contact button label.
     */
    private val _isForeignIban = FlowUtils.mapState(
        { msg: CharSequence? ->
            msg == resources.getString(R.string.bank_account_error_foreign_iban)
        },
        ibanInput.valid
    )

    /**
     * Checkbox value is kept under the saved state key scsepa and starts false; TermsRule supplies
     * the error message when it fails.
     */
    val termsAccepted = StringResources.validatedField(
        StateFlowFactory.fromSavedState(savedStateHandle, "scsepa", false),
        Rules.withMessage(
            TermsRule(),
            R.string.book_multisim_checkout_order_terms_and_legal_error
        )
    )

    /**
     * Null means no dialog is shown. Only the failure handler of validateBankAccountData sets it
     * here.
     */
    val errorDialog = MutableStateFlow<ContentState.ErrorState<ProductChangeBankAccountUiEvent>?>(null)

    val isPending = MutableStateFlow(false)

    /**
     * These values are restored from saved state, and all but productName are copied into the
     * shopping cart navigation bundle; the screen reads productName for tracking.
     */
    val productName = StateFlowFactory.fromSavedState(savedStateHandle, "productName", "")
    val isFlexSelected = StateFlowFactory.fromSavedState(savedStateHandle, "isFlexSelected", false)
    val selectedOptionIds = StateFlowFactory.fromSavedState(savedStateHandle, "selectedOptionIds", emptyList<String>())
    val selectedAdditionalSims =
        StateFlowFactory.fromSavedState(savedStateHandle, "selectedAdditionalSims", emptyList<Parcelable>())

    /**
     * Recomputes the whole UI state whenever any of the eight inputs changes. The pending flag
     * decides first: true always shows loading. Otherwise a set error dialog is shown, and with no
     * error the content is Empty.
     */
    val _uiState = FlowUtils.combineState(
        customerRepository.observeCustomer(),
        ibanInput.valid,
        ibanInput.flow,
        isPending,
        errorDialog,
        termsAccepted.flow,
        termsAccepted.valid,
        _isForeignIban,
    ) { customer: Customer?,
        rawIbanValidationMsg: CharSequence?,
        iban: String,
        pending: Boolean,
        error: ContentState.ErrorState<ProductChangeBankAccountUiEvent>?,
        termsAccepted: Boolean,
        termsCheckboxValidationMsg: CharSequence?,
        isForeignIban: Boolean ->

        val isPending = if (!pending) {
            // error dialog
            if (error != null) {
                error
            } else {
                ContentState.Empty
            }
        } else {
            ContentState.Loading<Unit>(
                isIndeterminate = true,
                message = resources.getString(R.string.bank_account_pending_title)
            )
        }

        // The third argument is true exactly when the IBAN field has a message. The contact button
        // label is passed only for a foreign IBAN and is null otherwise.
        val bankAccountFormData = BankAccountFormData(
            null,
            "${customer?.firstName} ${customer?.lastName}",
            iban,
            rawIbanValidationMsg != null,
            rawIbanValidationMsg?.toString(),
            termsCheckboxValidationMsg?.toString(),
            if (isForeignIban) resources.getString(R.string.talvovio_contact_button) else null,
            termsAccepted
        )
        ProductChangeBankAccountUiState(
            contentState = isPending,
            bankAccountFormData = bankAccountFormData
        )
    }

    /**
     * Registers both fields so that the failure path can show an error on the IBAN field.
     */
    val validator = Validator(resources, this).apply {
        register(ibanInput, termsAccepted)
    }

    /**
     * Opens the link in a custom tab and passes on whether it requires a web token; launchCatching
     * receives any failure.
     */
    fun clickedOnForeignIbanLink(link: Link, context: Context) {
        viewModelScope.launchCatching {
            linkHandler.launchLinkInCustomTab(OrderInfo(link.url, link.requiresWebtoken), context, null)
        }
    }

    /**
     * Runs in viewModelScope, so leaving the view model cancels the check. Errors go to the second
     * lambda instead of escaping.
     */
    fun validateBankAccountData(iban: String) {
        viewModelScope.launchCatching(
            {
                val response = paymentAccountRepository.validateBankAccount(
                    ValidateIbanRequest(iban)
                )

                // The bundle carries the flex flag, the option ids and the extra SIMs as array
                // lists, plus the validation response under its own key.
                navController.navigate(
                    "product_change_shopping_cart",
                    Bundle().apply {
                        putBoolean("isFlexSelected", isFlexSelected.value)
                        putStringArrayList("selectedOptionIds", ArrayList(selectedOptionIds.value))
                        putParcelableArrayList("selectedAdditionalSims", ArrayList(selectedAdditionalSims.value))
                        putParcelable("product change configurator data", response)
                    }
                )
                // Unchecks the terms after navigating, so the box starts cleared if this step is
                // shown again.
                termsAccepted.value = false
            },
            { e: Throwable ->
                Logger.error(e, "Error while checking bank account")
                // An invalid IBAN shows the generic IBAN message on the field itself; any other
                // error opens the dialog.
                if (e is InvalidIbanError) {
                    val ibanRuleMsg = resources.getString(R.string.bank_account_error_iban)
                    validator.showError(ibanRuleMsg, ibanInput)
                } else {
                    // The dialog's button sends DismissDialog back to the view.
                    errorDialog.value = ContentState.ErrorState(
                        headline = R.string.error_dialog_header,
                        message = R.string.error_dialog_message,
                        positiveButton = DialogButton(
                            R.string.product_change_error_pop_up_positive_button,
                            ProductChangeBankAccountUiEvent.DismissDialog
                        )
                    )
                }
            }
        )
    }

    companion object
}
