/*
 * Backs the top-up confirmation screen in two forms: a state-flow view driven by uiState and
 * handleDialogEvent, and TopUpConfirmActivity driven by nextViewAction and the bindable fields.
 * The amount, an optional new bank account and the initial-top-up flag come from the
 * SavedStateHandle, and the stored payment information is fetched only when no new account was
 * handed in. performTopUp picks the amount and bank account, sends the request under the current
 * order id, reloads the balance, tracks success, shows a notification and leaves for the
 * dashboard. A failure in either step sets an error dialog with a retry button and, while the
 * activity observes, also posts a retry popup action.
 */
package de.talvovio.meincongstar.features.topup.confirm

import android.content.res.Resources
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import de.talvovio.libs.navigation.NavController
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.core.SystemDataStore
import de.talvovio.meincongstar.core.models.balance.BalanceRepository
import de.talvovio.meincongstar.core.models.contracts.SelectedContractRepository
import de.talvovio.meincongstar.core.models.customer.CustomerRepository
import de.talvovio.meincongstar.core.models.paymentaccount.PaymentAccountRepository
import de.talvovio.meincongstar.core.network.mars.topup.TopUpRequest
import de.talvovio.meincongstar.core.tracking.Tracking
import de.talvovio.meincongstar.shared.tracking.TrackingEventType
import de.talvovio.meincongstar.core.ui.components.fairtheme.notification.NotificationHandler
import de.talvovio.meincongstar.core.util.combineStates
import de.talvovio.meincongstar.core.util.mapState
import de.talvovio.meincongstar.core.util.ActionWithProgress
import de.talvovio.meincongstar.features.topup.TopUpRepository
import de.talvovio.meincongstar.shared.network.buildHeader
import kotlinx.coroutines.flow.MutableStateFlow
import obfuscated.BankAccountInput
import androidx.lifecycle.ViewModel
import obfuscated.CheckoutItemList
import obfuscated.DialogButton
import javax.inject.Inject
import obfuscated.Logger
import obfuscated.NavRoute
import obfuscated.OrderIdFactory
import obfuscated.PaymentInformation
import obfuscated.StateFlows
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import de.talvovio.meincongstar.shared.database.Customer
import de.talvovio.meincongstar.shared.util.BindableField
import kotlinx.coroutines.launch
import de.talvovio.meincongstar.shared.database.BankAccount as StoredBankAccount

/**
 * Properties initialize top to bottom, so the init block can only use fields declared above it;
 * nextViewAction, retryLoadAllowed and the bindable fields come later and are first used once the
 * view calls in.
 */
class TopUpConfirmViewModel @Inject internal constructor(
    /**
     * The [Resources] in order to load translated resources.
     */
    private val resources: Resources,

    /**
     * This is used to request the top-up.
     */
    private val topUpRepository: TopUpRepository,

    /**
     * Used to track the screen view and the successful top-up.
     */
    private val tracking: Tracking,

    private val customerRepository: CustomerRepository,
    private val selectedContractRepository: SelectedContractRepository,

    /**
     * Used to load the bank account information in case no new account was submitted from the previous screen.
     */
    private val paymentAccountRepository: PaymentAccountRepository,

    /**
     * The safe arguments passed to this screen.
     */
    savedStateHandle: SavedStateHandle,

    /**
     * Used to reload the current balance on success.
     */
    private val balanceRepository: BalanceRepository,

    private val systemDataStore: SystemDataStore,

    private val notificationHandler: NotificationHandler,

    private val navController: NavController,
) : ViewModel() {

    /**
     * This trigger communicates the [ConfirmAction] to the view.
     */
    private val actions = MutableStateFlow<ConfirmAction>(ConfirmAction.None)

    /**
     * Raw display string of the amount; it is empty when the argument is missing, and that selects
     * the header without a balance.
     */
    private val topUpAmount = savedStateHandle.get<String>("TopUpAmount").orEmpty()

    /**
     * Passed the handle, the key "NewBankAccount" and, as its third argument, the account handed
     * in under "IntentNewBankAccount", mapped to a BankAccountInput of iban and bic.
     */
    private val newBankAccount = StateFlows.savedStateFlow<BankAccountInput?>(
        savedStateHandle,
        "NewBankAccount",
        savedStateHandle.get<de.talvovio.meincongstar.shared.domain.BankAccount>("IntentNewBankAccount")?.let { BankAccountInput(it.iban, it.bic) },
    )

    /**
     * Stays null until a fetch succeeds; uiState falls back to its IBAN only when no new account
     * is set.
     */
    private val paymentInformation = MutableStateFlow<PaymentInformation?>(null)

    /**
     * Evaluated once at construction, unlike the checks on newBankAccount.value elsewhere, which
     * read the current value.
     */
    private val hasNewBankAccount = newBankAccount.value != null

    /**
     * Null means no dialog; the onError handlers set it, and a new fetch or any dialog event
     * clears it.
     */
    private val dialogState = MutableStateFlow<CheckoutItemList.DialogState?>(null)

    /**
     * For example, an amount of "30" formats topup_confirm_header with "30"; an empty amount takes
     * the header string without a placeholder.
     */
    private val header = if (topUpAmount.isEmpty()) {
        resources.getString(R.string.topup_confirm_header_without_balance)
    } else {
        resources.getString(R.string.topup_confirm_header, topUpAmount)
    }

    /**
     * Sent as the conversationId and replaced only after a successful request and balance reload,
     * so retries reuse it.
     */
    private var orderId: String = OrderIdFactory.create()

    /**
     * Whether a request is currently in progress.
     */
    val topUpInProgress = MutableStateFlow(false)

    private val paymentInfoFetchInProgress = MutableStateFlow(false)

    /**
     * The "IsInitialTopUp" key wins over "IntentIsInitialTopUp"; if neither is present, the flag
     * is false.
     */
    private val isInitialTopUp = MutableStateFlow(savedStateHandle.get<Boolean>("IsInitialTopUp") ?: savedStateHandle.get<Boolean>("IntentIsInitialTopUp") ?: false)

    /**
     * Recomputed whenever any of the five flows changes; the header stays fixed for the life of
     * the view model.
     */
    val uiState = combineStates(
        topUpInProgress,
        paymentInfoFetchInProgress,
        paymentInformation,
        newBankAccount,
        dialogState,
    ) { topUpInProgress, paymentInfoFetchInProgress, paymentInformation, newBankAccount, dialog ->
        TopUpConfirmUiState(
            header = header,
            // A new account from the previous screen wins over the one on file.
            iban = newBankAccount?.iban ?: paymentInformation?.bankAccount?.iban,
            loading = topUpInProgress || paymentInfoFetchInProgress,
            dialog = dialog,
        )
    }

    /**
     * Only an initial top-up tracks a view. An amount of "20" gives "erstaufladung-20-euro", and
     * an empty amount gives "erstaufladung-15-euro".
     */
    init {
        if (isInitialTopUp.value) {
            tracking.trackViewEvent(
                listOf(
                    "vertrag",
                    "guthaben-aufladen",
                    "erstaufladung-${topUpAmount.ifEmpty { "15" }}-euro"
                )
            )
        }
    }

    fun fetchPaymentInformation() {
        // Do not fetch payment information, when a new bank account was set.
        if (newBankAccount.value != null) return

        // paymentInfoFetchInProgress is the progress flag for this job and feeds uiState.loading.
        val job = ActionWithProgress(paymentInfoFetchInProgress) {
            // Clears a dialog left over from an earlier failure, so a retry does not show it
            // again.
            dialogState.value = null
            paymentInformation.value = paymentAccountRepository.getPaymentInformation()
            // Mirrors the fetched account into the activity's binding, which the activity form
            // displays instead of uiState.
            bankAccount.value = paymentInformation.value?.bankAccount?.let { StoredBankAccount(it.iban, it.bic) }
        }
        // The popup goes to the activity only while it observes and retryLoadAllowed is true; the
        // dialog state is always set for the state-flow view.
        job.onError = { throwable ->
            Logger.error(throwable, "Fetching the customer's payment information failed!")
            if (nextViewAction.hasActiveObservers() && retryLoadAllowed) nextViewAction.value = NextViewAction.SHOW_RETRY_LOAD_POPUP
            dialogState.value = CheckoutItemList.DialogState(
                header = R.string.error_dialog_header,
                message = resources.getString(R.string.error_dialog_message),
                positiveAction = DialogButton(
                    R.string.dialog_retry,
                    TopUpConfirmDialogEvent.RetryFetchPaymentInformation,
                ),
                negativeAction = DialogButton(
                    R.string.dialog_negative,
                    TopUpConfirmDialogEvent.DismissFetchPaymentInformation,
                ),
            )
        }
        job.launchIn(viewModelScope, true)
    }

    /**
     * If the amount string does not parse, nothing is launched and no dialog appears.
     */
    fun performTopUp() {
        val topUpValue = TopUpRequest.Amount.fromDisplayValue(topUpAmount) ?: return

        val job = ActionWithProgress(topUpInProgress) {
            val customerId = systemDataStore.getCustomerId()
            // Fails before any request when the stored customer id is "-1".
            require(customerId != "-1") { "customer id must not be unknown when requesting /top-up" }
            val contractId = systemDataStore.getSelectedContractId()

            // Example: an initial top-up of "30" with no new account sends FIFTEEN and no bank
            // account; with a new account it sends 30 plus that IBAN and BIC; a non-initial top-up
            // sends 30 and no account.
            var amount = topUpValue
            val bankAccount = if (isInitialTopUp.value) {
                if (hasNewBankAccount) {
                    // Both fields are read again from the flow at request time; hasNewBankAccount
                    // only records that an account existed at construction.
                    val iban = newBankAccount.value?.iban ?: throw IllegalArgumentException("iban must not be null")
                    val bic = newBankAccount.value?.bic ?: throw IllegalArgumentException("bic must not be null")
                    TopUpRequest.BankAccount(iban, bic)
                } else {
                    amount = TopUpRequest.Amount.FIFTEEN
                    null
                }
            } else {
                null
            }

            topUpRepository
                .topUp(
                    customerId = customerId,
                    contractId = contractId,
                    conversationId = orderId,
                    amount = amount,
                    bankAccount = bankAccount,
                )
            // Runs only after topUp returns. Because it comes before the id rotation, a failure
            // here also leaves orderId unchanged for the next attempt.
            balanceRepository.getBalance(buildHeader(maxAge = 0))
            // A fresh order id is drawn only after the top-up call returns, so a retry after a
            // failure reuses the same id; the tracking events below report the id sent in the
            // request.
            val sentOrderId = orderId.also { orderId = OrderIdFactory.create() }
            // The initial branch reports topUpValue, the parsed screen amount, as order_value, not
            // the amount variable that was sent.
            if (isInitialTopUp.value) {
                tracking.trackEvent(
                    name = "topup_success",
                    eventType = TrackingEventType.Transaction,
                    description = "initial_aufladung_erfolgreich",
                    params = mapOf(
                        "order_id" to sentOrderId,
                        "order_value" to topUpValue.displayValue.toDouble(),
                        "product_name" to listOf("initial_aufladung"),
                        "product_id" to listOf(""),
                        "product_category" to listOf("prepaid"),
                        "product_status" to "conf",
                        "product_cluster" to listOf("mobilfunk")
                    )
                )
            } else {
                // Parses the same topUpAmount string that produced topUpValue.
                val amount = TopUpRequest.Amount.fromDisplayValue(topUpAmount)?.displayValue
                if (amount != null) {
                    tracking.trackEvent(
                        name = "topup_success",
                        eventType = TrackingEventType.Transaction,
                        description = "sofort_aufladung_erfolgreich",
                        params = mapOf(
                            "order_id" to sentOrderId,
                            "order_value" to amount.toDouble(),
                            "product_name" to listOf("sofort_aufladung"),
                            "product_id" to listOf(""),
                            "product_category" to listOf("prepaid"),
                            "product_status" to "conf",
                            "product_cluster" to listOf("mobilfunk")
                        )
                    )
                } else {
                    Logger.warn("Attempting to track topup with unknown " +
                            "amount '$topUpAmount'")
                }
            }
            // Formats the success text with the raw display string, not the amount that was sent.
            val message = resources.getString(
                R.string.topup_success_description_short,
                topUpAmount
            )
            notificationHandler.showSuccessNotificationWithMessage(message = message, route = "dashboard")

            // Closes the top-up screens: the absolute /dashboard route goes back to the dashboard.
            val dashboardDestination = NavRoute("/dashboard", null)

            // An observing activity gets TOP_UP_SUCCEEDED and handles leaving itself; otherwise
            // this navigates to the dashboard route directly.
            if (nextViewAction.hasActiveObservers()) nextViewAction.value = NextViewAction.TOP_UP_SUCCEEDED
            else navController
                .navigate(dashboardDestination)
        }
        // Unlike the fetch error, this posts the popup whenever the activity observes, with no
        // retryLoadAllowed check; the retry calls performTopUp again with the same orderId.
        job.onError = { throwable ->
            Logger.error(throwable, "Topup failed")
            if (nextViewAction.hasActiveObservers()) nextViewAction.value = NextViewAction.SHOW_RETRY_TOP_UP_POPUP
            dialogState.value = CheckoutItemList.DialogState(
                header = R.string.error_dialog_header,
                message = resources.getString(R.string.error_dialog_message),
                positiveAction = DialogButton(
                    R.string.dialog_retry,
                    TopUpConfirmDialogEvent.RetryTopUp,
                ),
                negativeAction = DialogButton(
                    R.string.dialog_negative,
                    TopUpConfirmDialogEvent.DismissTopUp,
                ),
            )
        }
        job.launchIn(viewModelScope, true)
    }

    /**
     * The error dialog's buttons: retry runs the failed step again, dismiss closes the dialog.
     */
    fun handleDialogEvent(event: TopUpConfirmDialogEvent) {
        // Cleared first, so that a retry that fails again can set a fresh dialog.
        dialogState.value = null
        when (event) {
            TopUpConfirmDialogEvent.RetryFetchPaymentInformation -> fetchPaymentInformation()
            TopUpConfirmDialogEvent.RetryTopUp -> performTopUp()
            // Dismissing only closes the dialog, which was already cleared above.
            TopUpConfirmDialogEvent.DismissFetchPaymentInformation, TopUpConfirmDialogEvent.DismissTopUp -> Unit
        }
    }

    /** What TopUpConfirmActivity does next (the activity's form of this screen). */
    enum class NextViewAction { SHOW_RETRY_TOP_UP_POPUP, SHOW_RETRY_LOAD_POPUP, TOP_UP_SUCCEEDED }

    /** The activity's actions; its first observer loads the payment information. */
    val nextViewAction: MutableLiveData<NextViewAction> = object : MutableLiveData<NextViewAction>() {
        // Only the first activation loads; when observers leave and return, the values are not
        // fetched again.
        private var loaded = false
        override fun onActive() {
            if (!loaded) showActivityState()
            loaded = true
        }
    }

    /**
     * The unparsed display string handed in, possibly empty.
     */
    val amount get() = topUpAmount

    val toolbarTitle get() = header

    private var retryLoadAllowed = true

    /** The load popup's retry loads once more, without a further popup; leaving the top-up popup allows it again. */
    fun setRetryLoadAllowed(allowed: Boolean) {
        retryLoadAllowed = allowed
        // Turning retries off also starts the single extra load, so a second failure shows only
        // the dialog state and no popup.
        if (!allowed) fetchPaymentInformation()
    }

    /**
     * Same path as the state-flow retry; the current orderId is reused.
     */
    fun retryTopUp() = performTopUp()

    /** The activity layout's values: customer, account (the one handed in, else the stored one), progress. */
    val customer = BindableField<Customer>()
    /**
     * Filled either from the new account in showActivityState or from a successful fetch.
     */
    val bankAccount = BindableField<StoredBankAccount>()
    /**
     * Read from the contract flow's current value on each access; null when no contract or MSISDN
     * is loaded.
     */
    val phoneNumber get() = selectedContractRepository.observeContract().value?.msisdn?.toString()
    val title = BindableField(header)
    /**
     * Starts checked; nothing in this class reads or changes it.
     */
    val noticeChecked = BindableField(true)
    /**
     * secondaryFlag and confirmEnabled are driven by the topUpInProgress collector that
     * showActivityState starts.
     */
    val secondaryFlag = BindableField(false)
    val confirmEnabled = BindableField(true)

    /**
     * Runs performTopUp at once; its return value is Unit.
     */
    fun getOnConfirm() = performTopUp()

    private fun showActivityState() {
        // Takes the repository's current customer, if any, and copies only the first and last
        // name.
        customer.value = customerRepository.observeCustomer().value?.let { Customer.builder().firstName(it.firstName).lastName(it.lastName).build() }
        // A handed-in account fills the binding directly; otherwise fetchPaymentInformation loads
        // the stored one.
        newBankAccount.value?.let { bankAccount.value = StoredBankAccount(it.iban, it.bic) } ?: fetchPaymentInformation()
        // The collector lives as long as viewModelScope and is started only once, because of the
        // loaded flag.
        viewModelScope.launch {
            topUpInProgress.collect {
                secondaryFlag.value = it
                confirmEnabled.value = !it
            }
        }
    }

    /**
     * actions holds None from the start, and nothing in this class sets Finish.
     */
    sealed class ConfirmAction {

        data object Finish : ConfirmAction()

        data object None : ConfirmAction()
    }
}
