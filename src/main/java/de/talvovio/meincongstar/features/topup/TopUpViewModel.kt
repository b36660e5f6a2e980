/*
 * Backs the top-up entry screen for two callers: a route screen that reads screenState and sends
 * handleEvent, and TopUpActivity, which binds firstFlag and secondFlag and observes
 * nextViewAction. At creation it reads the remote cash code flag, watches the selected contract so
 * that a non-prepaid one sends the user away, and starts a balance load. screenState merges the
 * cash code flag, contract and balance, loading flag and dialog into one TopUpScreenState.
 * dialogState is shared with the direct debit extension functions: they fill it through
 * showErrorDialog, and the dialog buttons come back through handleEvent to close it or rerun the
 * check.
 */
package de.talvovio.meincongstar.features.topup

import android.content.res.Resources
import androidx.annotation.StringRes
import de.talvovio.libs.navigation.NavController
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.core.domain.ProductType
import de.talvovio.meincongstar.core.models.balance.BalanceRepository
import de.talvovio.meincongstar.core.models.contracts.SelectedContractRepository
import de.talvovio.meincongstar.core.models.customer.CustomerRepository
import de.talvovio.meincongstar.core.ui.components.fairtheme.notification.NotificationHandler
import de.talvovio.meincongstar.core.remoteconfig.RemoteConfig
import de.talvovio.meincongstar.core.util.combineStates
import de.talvovio.meincongstar.shared.network.buildHeader
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import androidx.lifecycle.ViewModel
import obfuscated.CheckoutItemList
import obfuscated.DialogButton
import javax.inject.Inject
import obfuscated.Logger
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import de.talvovio.meincongstar.core.network.mars.topup.TopUpStatus
import de.talvovio.meincongstar.shared.util.BindableField

/**
 * navController, selectedContractRepository, topUpRepository and resources are read by the direct
 * debit extension functions, so they must stay visible to them.
 */
internal class TopUpViewModel @Inject constructor(
    val navController: NavController,
    val selectedContractRepository: SelectedContractRepository,
    private val remoteConfig: RemoteConfig,
    val topUpRepository: TopUpRepository,
    val customerRepository: CustomerRepository,
    private val balanceRepository: BalanceRepository,
    val resources: Resources,
    private val notificationHandler: NotificationHandler,
) : ViewModel() {

    val uiEvents = MutableStateFlow<UiEvent>(UiEvent.None)

    /**
     * Starts true, so the cash code option is offered until the remote flag arrives. getCashCode
     * reads it at tap time.
     */
    private val cashCodeEnabled = MutableStateFlow(true)

    private val selectedContract = selectedContractRepository.observeContract()

    private val isLoading = MutableStateFlow(false)

    /**
     * null means no dialog. Set by showErrorDialog, cleared by Dismiss and at the start of each
     * route status check.
     */
    val dialogState = MutableStateFlow<CheckoutItemList.DialogState?>(null)

    /**
     * What the screen does next; the screen resets it to Idle after handling.
     */
    val action = MutableStateFlow<State>(State.Idle)

    /**
     * As LiveData it holds the last value, so an activity observer that attaches later still
     * receives it.
     */
    private val nextViewAction = MutableLiveData<NextViewAction>()

    fun getNextViewAction(): LiveData<NextViewAction> = nextViewAction

    /** The activity layout's flags: first, the status check runs (its progress); second, the cash code is offered. */
    val firstFlag = BindableField(false)
    val secondFlag = BindableField(true)

    /**
     * The inner combination builds ScreenState. topUpCredit is the prepaid balance in cents,
     * rounded rather than truncated, so 9.99 becomes 999. It is null when no prepaid balance
     * exists. hasTopUpOption is false while no contract is known.
     */
    val screenState = combineStates(
        cashCodeEnabled,
        combineStates(
            selectedContract,
            balanceRepository.getBalanceFlow()
        ) { contract, balance ->
            ScreenState(
                topUpCredit = balance?.prepaid?.let { Math.round(it.balance * 100).toInt() },
                hasTopUpOption = contract?.product?.type == ProductType.PRE_PAID,
                autoTopUp = false
            )
        },
        isLoading,
        dialogState
    ) { cashCodeEnabled, contractAndBalance, isLoading, dialogState ->
        TopUpScreenState(
            cashCodeEnabled, contractAndBalance.topUpCredit, contractAndBalance.hasTopUpOption, contractAndBalance.autoTopUp, dialogState, isLoading,
        )
    }

    init {
        // The three launches below run independently on viewModelScope, in no fixed order relative
        // to each other.
        viewModelScope.launch {
            try {
                // Defaults to true when the key has no value. Any exception lands in the catch,
                // which hides the option.
                val showTopUpCashCode = remoteConfig.getBoolean("showTopUpCashCode", true)
                    .value
                cashCodeEnabled.value = showTopUpCashCode
                // secondFlag mirrors cashCodeEnabled for the activity layout.
                secondFlag.value = showTopUpCashCode
                if (!showTopUpCashCode) {
                    notificationHandler.showErrorNotificationWithMessage(
                        message = resources.getString(R.string.top_up_initial_top_up_in_progress),
                        route = "topup"
                    )
                }
            } catch (e: Exception) {
                // Without the remote flag the cash code option stays hidden
                cashCodeEnabled.value = false
                // Kept in step with cashCodeEnabled so that the activity and the route screen
                // agree.
                secondFlag.value = false
                notificationHandler.showErrorNotificationWithMessage(
                    message = resources.getString(R.string.top_up_initial_top_up_in_progress),
                    route = "topup"
                )
                // The key is passed as the format argument for the placeholder.
                Logger.e("Failed to get remote config with id '%s'", "showTopUpCashCode")
            }
        }
        viewModelScope.launch {
            // filterNotNull waits until a contract is known. Every later non-prepaid contract
            // emission repeats the notification and the exit.
            selectedContract.filterNotNull().collect { contract ->
                if (contract.product.type != ProductType.PRE_PAID) {
                    notificationHandler.showErrorNotificationWithMessage(
                        message = resources.getString(R.string.top_up_error),
                        route = "dashboard"
                    )
                    // The route's view model goes up; TopUpActivity's (no topup route stands) finishes.
                    if (navController.currentBackStack.any { it.route == "topup" }) navController.navigateUp()
                    else nextViewAction.value = NextViewAction.FINISH_ACTIVITY
                }
            }
        }

        viewModelScope.launch {
            // The returned value is not kept here. screenState sees the balance only through
            // getBalanceFlow.
            balanceRepository.getBalance(buildHeader())
        }
    }

    /**
     * With negativeText null, the dialog gets one dialog_positive button that fires Dismiss. With
     * it set, the negative button dismisses and the positive becomes dialog_retry, firing Confirm,
     * which handleEvent routes back into the status check. A null header or message falls back to
     * the generic error texts.
     */
    fun showErrorDialog(
        @StringRes header: Int? = null,
        message: String? = null,
        @StringRes negativeText: Int? = null
    ) {
        val negativeAction = negativeText?.let { DialogButton(it, TopUpDialogEvent.Dismiss) }
        dialogState.value = CheckoutItemList.DialogState(
            header = header ?: R.string.error_dialog_header,
            message = message ?: resources.getString(R.string.error_generic_msg),
            negativeAction = negativeAction,
            positiveAction = DialogButton(
                if (negativeAction == null) R.string.dialog_positive else R.string.dialog_retry,
                if (negativeAction == null) TopUpDialogEvent.Dismiss else TopUpDialogEvent.Confirm
            )
        )
    }

    /**
     * Intermediate result of the contract and balance combination, unpacked into TopUpScreenState.
     * autoTopUp is always false here.
     */
    data class ScreenState(
        val topUpCredit: Int?,
        val hasTopUpOption: Boolean,
        val autoTopUp: Boolean,
    )

    /**
     * Direct debit checks the top-up status first; cash code and comfort top-up open their own
     * screens; the dialog buttons retry the status check or close the dialog.
     */
    fun handleEvent(event: TopUpViewEvent) {
        when (event) {
            TopUpViewEvent.DirectDebit, TopUpDialogEvent.Confirm -> viewModelScope.launch {
                // finally resets the loading flag on success and on error alike, so the screen
                // never stays in its loading state.
                isLoading.value = true
                try {
                    runDirectDebitStatusCheck()
                } catch (e: Exception) {
                    handleDirectDebitError(e)
                } finally {
                    isLoading.value = false
                }
            }
            TopUpViewEvent.CashCode -> navController.navigate("topup_cash_code")
            TopUpViewEvent.ComfortTopUp -> navController.navigate("topup_comfort")
            // Clearing the state closes the dialog; no other action follows.
            TopUpDialogEvent.Dismiss -> dialogState.value = null
        }
    }

    /** What TopUpActivity opens or shows next (the activity's form of this screen). */
    enum class NextViewAction {
        NAVIGATE_TO_DIRECT_DEBIT, NAVIGATE_TO_INITIAL_TOP_UP, NAVIGATE_TO_ADD_BANK_ACCOUNT, NAVIGATE_TO_CASH_CODE,
        NAVIGATE_TO_COMFORT_TOP_UP, SHOW_LOAD_FAILED_RETRY_POPUP, SHOW_CASH_CODE_IS_UNAVAILABLE, FINISH_ACTIVITY
    }

    /** The activity's direct debit tap: the top-up status decides the next step, as runDirectDebitStatusCheck does for the route. */
    fun getDirectDebit() {
        viewModelScope.launch {
            firstFlag.value = true
            // Only three outcomes navigate. Every other status and every exception become the
            // retry popup, whereas the route flow shows specific dialogs.
            nextViewAction.value = try {
                val storage = selectedContractRepository.storage
                val status = topUpRepository.topUpStatus(storage.getCustomerId(), storage.getSelectedContractId())
                if (status.oneTimeTopUpAllowed) NextViewAction.NAVIGATE_TO_DIRECT_DEBIT
                else when (TopUpStatus.from(status.status)) {
                    TopUpStatus.INITIAL_TOP_UP_SUCCESSFUL -> NextViewAction.NAVIGATE_TO_DIRECT_DEBIT
                    TopUpStatus.BANK_ACCOUNT_MISSING, TopUpStatus.BANK_ACCOUNT_UPDATE_REQUIRED -> NextViewAction.NAVIGATE_TO_ADD_BANK_ACCOUNT
                    TopUpStatus.INITIAL_TOP_UP_REQUIRED -> NextViewAction.NAVIGATE_TO_INITIAL_TOP_UP
                    else -> NextViewAction.SHOW_LOAD_FAILED_RETRY_POPUP
                }
            } catch (e: Exception) {
                Logger.e("Error loading topUpStatus: $e")
                NextViewAction.SHOW_LOAD_FAILED_RETRY_POPUP
            } finally {
                // The finally runs before nextViewAction is assigned, so the progress flag is
                // already off when the activity reacts.
                firstFlag.value = false
            }
        }
    }

    /**
     * Repeats the whole status fetch. No earlier result is reused.
     */
    fun retry() = getDirectDebit()

    fun getCashCode() {
        // Reads the flag at call time, so a tap made before remote config answers still sees the
        // default true.
        nextViewAction.value = if (cashCodeEnabled.value) NextViewAction.NAVIGATE_TO_CASH_CODE else NextViewAction.SHOW_CASH_CODE_IS_UNAVAILABLE
    }

    fun getComfort() {
        nextViewAction.value = NextViewAction.NAVIGATE_TO_COMFORT_TOP_UP
    }

    /**
     * Only Idle is set in this class. Done is left for the screen to use.
     */
    sealed class State {
        data object Idle : State()
        data object Done : State()
    }

    sealed class UiEvent {
        data object None : UiEvent()
        data object HideKeyboard : UiEvent()
    }
}
