/*
 * View model for a top-up confirmation screen. At construction it takes the amount, any new bank
 * account and the initial-top-up flag from saved state and builds the header text. It also
 * combines the loading flags, the selected and new bank accounts, the customer, the selected
 * contract and a pending value into uiState. loadPaymentAccount and topUp each launch their work
 * in the view model's scope: each passes its own progress flow and routes errors to its own
 * failure handler. eventState starts as Event.None.
 */
package obfuscated

import android.content.res.Resources

import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.core.network.mars.topup.TopUpRequest

@GeneratedMarker
@DataClassAnnotation
class TopUpConfirmViewModel @ViewModelInject constructor(
    resources: Resources,
    topUpRepository: TopUpRepository,
    tracking: AnalyticsTracker,
    customerRepository: CustomerRepository,
    selectedContractRepository: ContractRepository,
    paymentAccountRepository: PaymentAccountRepository,
    savedStateHandle: androidx.lifecycle.M,
    balanceRepository: BalanceRepository,
    systemDataStore: SystemDataStore,
    notificationHandler: NotificationHandler,
    navController: NavHostController
) : BaseViewModel() {
    @JvmField
    val resources: Resources = resources

    @JvmField
    val topUpRepository: TopUpRepository = topUpRepository

    @JvmField
    val tracking: AnalyticsTracker = tracking

    @JvmField
    val selectedContractRepository: ContractRepository = selectedContractRepository

    @JvmField
    val paymentAccountRepository: PaymentAccountRepository = paymentAccountRepository

    @JvmField
    val balanceRepository: BalanceRepository = balanceRepository

    @JvmField
    val systemDataStore: SystemDataStore = systemDataStore

    @JvmField
    val notificationHandler: NotificationHandler = notificationHandler

    @JvmField
    val navController: NavHostController = navController

    /**
     * Starts at Event.None and can hold Event.Finish; both are singletons, so comparisons are by
     * type.
     */
    @JvmField
    val eventState: MutableStateFlow<Event>

    @JvmField
    val amount: String

    @JvmField
    val newBankAccount: MutableStateFlow<Any?>

    @JvmField
    val bankAccountSelected: MutableStateFlow<Any?>

    @JvmField
    val hasNewBankAccount: Boolean

    @JvmField
    val pending: MutableStateFlow<Any?>

    @JvmField
    val header: String

    @JvmField
    var accountId: String

    @JvmField
    val topUpInProgress: MutableStateFlow<Boolean>

    @JvmField
    val bankAccountLoading: MutableStateFlow<Boolean>

    @JvmField
    val isInitialTopUp: MutableStateFlow<Boolean>

    @JvmField
    val uiState: Flow<*>

    init {
        eventState = StateFlowKt.MutableStateFlow(Event.None)
        // A null amount is replaced by an empty amount, which later selects the header without
        // balance.
        var savedAmount: String? = savedStateHandle.a("TopUpAmount")
        if (savedAmount == null) {
            savedAmount = ""
        }
        amount = savedAmount
        newBankAccount = savedStateHandle.b(null, "NewBankAccount")
        bankAccountSelected = StateFlowKt.MutableStateFlow(null)
        val initialTopUp: Boolean? = savedStateHandle.a("IsInitialTopUp")
        val isInitial = if (initialTopUp != null) initialTopUp else false
        // Computed once at construction, so later changes to newBankAccount do not update this
        // flag.
        hasNewBankAccount = newBankAccount.value != null
        pending = StateFlowKt.MutableStateFlow(null)
        val title: String
        // For example, an amount of 20 is formatted into the topup_confirm_header string, while an
        // empty amount uses the header without balance.
        if (amount.length == 0) {
            title = resources.getString(R.string.topup_confirm_header_without_balance)
        } else {
            title = resources.getString(R.string.topup_confirm_header, amount)
        }
        header = title
        // Assigned a new value for each view model; because it is a var, it can be replaced later.
        accountId = RequestIds.create()
        val customer = customerRepository.getCustomer()
        val selectedContract = selectedContractRepository.getSelectedContract()
        // The selected contract flow is mapped through MappingLambda before it feeds into uiState.
        val contractFlow = FlowKt.n(MappingLambda(22), selectedContract)
        topUpInProgress = StateFlowKt.MutableStateFlow(false)
        bankAccountLoading = StateFlowKt.MutableStateFlow(false)
        // Both progress flows feed one combined flow, so uiState reacts when either operation
        // starts or ends.
        val loading = FlowKt.a(PairCombineLambda(25), topUpInProgress, bankAccountLoading)
        isInitialTopUp = StateFlowKt.MutableStateFlow(isInitial)
        // uiState recomputes whenever any of its four inputs emits; the middle input itself
        // combines three flows, and ViewModelLambda receives this view model to build each state.
        uiState = FlowKt.combine(
            loading,
            FlowKt.combine(bankAccountSelected, customer, newBankAccount, TripleCombineLambda(13)),
            contractFlow,
            pending,
            ViewModelLambda(6, this)
        )
        // an initial top-up falls back to 15 euro when no amount was passed
        if (isInitialTopUp.value as Boolean) {
            // For example, an amount of 20 tracks the page segment erstaufladung-20-euro.
            AnalyticsTracker.trackPage(
                tracking,
                CollectionsKt.listOf(
                    *arrayOf(
                        "vertrag", "guthaben-aufladen",
                        "erstaufladung-" + (if (amount.length == 0) "15" else savedAmount) + "-euro"
                    )
                )
            )
        }
    }

    fun loadPaymentAccount() {
        // A bank account handed over in saved state suppresses this load; the check uses the
        // flow's value at call time.
        if (newBankAccount.value == null) {
            // bankAccountLoading is the progress flow for this load, and failures go to
            // BankAccountLoadFailure.
            val flow = SafeFlowKt.safeFlow(bankAccountLoading, BankAccountLoader(this, null))
            flow.onError = BankAccountLoadFailure(this, null)
            flow.launch(ViewModelScopes.scopeOf(this), true)
        }
    }

    fun topUp() {
        // An amount that fromString cannot turn into a request amount returns early, and nothing
        // is launched.
        val topUpAmount = TopUpRequest.Amount.fromString(amount)
        if (topUpAmount == null) {
            return
        }
        // topUpInProgress is the progress flow for the submission, and failures go to
        // TopUpFailure.
        val flow = SafeFlowKt.safeFlow(topUpInProgress, TopUpSubmitter(this, topUpAmount, null))
        flow.onError = TopUpFailure(this, null)
        flow.launch(ViewModelScopes.scopeOf(this), true)
    }

    @DataClassAnnotation
    sealed class Event {

        @DataClassAnnotation
        object Finish : Event() {
            override fun equals(other: Any?): Boolean {
                if (this === other) {
                    return true
                }
                if (other !is Finish) {
                    return false
                }
                return true
            }

            override fun hashCode(): Int {
                return 1984395116
            }

            override fun toString(): String {
                return "Finish"
            }
        }

        @DataClassAnnotation
        object None : Event() {
            override fun equals(other: Any?): Boolean {
                if (this === other) {
                    return true
                }
                if (other !is None) {
                    return false
                }
                return true
            }

            override fun hashCode(): Int {
                return 1584430161
            }

            override fun toString(): String {
                return "None"
            }
        }
    }
}
