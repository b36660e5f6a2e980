package de.talvovio.meincongstar.features.topup.addbankaccount

import android.content.Context
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.mobsandgeeks.saripaar.annotation.CheckedWithErrorView
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.core.models.customer.CustomerRepository
import de.talvovio.meincongstar.core.models.paymentaccount.PaymentAccountRepository
import de.talvovio.meincongstar.core.network.mars.bankaccount.ValidateIbanRequest
import de.talvovio.meincongstar.shared.database.Customer
import de.talvovio.meincongstar.shared.domain.BankAccount
import de.talvovio.meincongstar.shared.ui.validation.GermanIban
import de.talvovio.meincongstar.shared.ui.validation.NotAForeignIban
import de.talvovio.meincongstar.shared.ui.validation.ValidationController
import de.talvovio.meincongstar.shared.util.BindableField
import kotlinx.coroutines.launch
import javax.inject.Inject

/**
 * TopUpAddBankAccountActivity's bank account for the first top-up: the entered IBAN and the accepted
 * SEPA mandate are validated in the form (ValidationController), then the IBAN is checked on the
 * server, and the checked account goes on to the confirm step. The form's watchers live as long as
 * the view model (its own lifecycle).
 */
class TopUpAddBankAccountViewModel @Inject constructor(
    private val paymentAccountRepository: PaymentAccountRepository,
    customerRepository: CustomerRepository,
    context: Context,
) : ViewModel(), LifecycleOwner {

    enum class NextViewAction { NAVIGATE_TO_WEB_FORM, SHOW_ACCOUNT_HOLDER_INFO_POPUP, NAVIGATE_TO_CONFIRM, SHOW_ERROR }

    private val lifecycleRegistry = LifecycleRegistry(this).apply { currentState = Lifecycle.State.RESUMED }
    override val lifecycle: Lifecycle get() = lifecycleRegistry

    private val actions = MutableLiveData<NextViewAction>()
    val nextViewAction: LiveData<NextViewAction> get() = actions

    @GermanIban(sequence = 2, messageResId = R.string.bank_account_error_iban)
    @NotAForeignIban(sequence = 1, messageResId = R.string.bank_account_error_foreign_iban)
    val iban = BindableField("")

    @CheckedWithErrorView(errorViewId = R.id.top_up_add_bank_account_sepa_error, messageResId = R.string.bank_account_accept_sepa_rating)
    @get:JvmName("getIsTermsAccepted")
    val isTermsAccepted = BindableField(false)

    /** Validates the annotated fields above; the layout's adapters name the views that show their errors. */
    val validationController = ValidationController(this, this, context.applicationContext)

    /** The layout's values: submit shown, progress while the server checks, details shown, input enabled, holder. */
    @get:JvmName("getIsSubmitEnabled")
    val isSubmitEnabled = BindableField(true)
    @get:JvmName("getIsHolderEnabled")
    val isHolderEnabled = BindableField(false)
    @get:JvmName("getIsLoading")
    val isLoading = BindableField(false)
    @get:JvmName("getIsLoadingData")
    val isLoadingData: LiveData<Boolean> = isHolderEnabled.map { !it }
    val customer = BindableField<Customer>()

    /** The account the server checked, handed to the confirm step. */
    var bankAccount: BankAccount? = null
        private set

    init {
        customer.value = customerRepository.observeCustomer().value?.let { Customer.builder().firstName(it.firstName).lastName(it.lastName).build() }
    }

    fun onSelectAccountHolderClick() {
        actions.value = NextViewAction.SHOW_ACCOUNT_HOLDER_INFO_POPUP
    }

    /** A tap beside the form leaves the model as it is (the form keeps its input and errors). */
    fun onRootLayoutClick() = Unit

    fun onClearClick() {
        iban.value = ""
    }

    /** The details button shows or hides the mandate's details. */
    fun onClick(view: View) {
        isLoading.value = isLoading.value != true
    }

    fun checkBankAccountDetails() {
        validationController.validate()
        if (validationController.hasValidationErrors()) return
        viewModelScope.launch {
            isHolderEnabled.value = true
            actions.value = try {
                val checked = paymentAccountRepository.validateBankAccount(ValidateIbanRequest(iban.value.orEmpty().replace("\\s".toRegex(), "")))
                bankAccount = BankAccount(checked.iban, checked.bic)
                NextViewAction.NAVIGATE_TO_CONFIRM
            } catch (e: Exception) {
                NextViewAction.SHOW_ERROR
            } finally {
                isHolderEnabled.value = false
            }
        }
    }

    override fun onCleared() {
        lifecycleRegistry.currentState = Lifecycle.State.DESTROYED
    }
}
