/*
 * Holds the shared state and loading logic behind a data or SMS consumption screen, leaving
 * titles, texts and balance handling to subclasses. The selected contract comes from the
 * repository; start launches two observation coroutines once, refresh decides whether a balance is
 * loaded or the screen is reset, and loadBalance asks the balance repository for fresh or cached
 * data. The MutableStateFlow fields are merged by viewState into one flow, with
 * additionalFlagState as an overridable eighth input.
 */
package obfuscated

import android.content.res.Resources
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavHostController
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.features.main.mars.Status
import java.time.ZonedDateTime
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

abstract class DataConsumptionViewModel(
    selectedContractRepository: ContractRepository,
    val resources: Resources,
    val balanceRepository: BalanceRepository,
    val clock: Clock2,
    val mobileConnection: MobileConnectionMonitor,
    val navController: NavHostController,
    val skeletonHandler: SkeletonHandler,
) : ViewModel(), RefreshableContent {
    /**
     * Guards start so its coroutines are launched at most once per instance.
     */
    var isStarted: Boolean = false

    val selectedContract: Flow<Contract?> = selectedContractRepository.getSelectedContract()
    val selectedContractState: StateFlow<*> = selectedContractRepository.contractStore.selectedContractState
    val contractInfo: Flow<*> = FlowCombine.map(MappingLambdas(14), selectedContract)
    val balanceState = MutableStateFlow<Any?>(null)
    val dateState = MutableStateFlow<Any?>(null)
    val headerState = MutableStateFlow<Any?>(null)
    val footerState = MutableStateFlow<Any?>(null)
    val noticeState = MutableStateFlow<Any?>(null)
    val errorState = MutableStateFlow<Any?>(null)
    /**
     * Emits again whenever the selected contract, the balance state or the error state changes.
     */
    val contractViewState: Flow<*> = FlowCombine.combine(selectedContract, balanceState, errorState, CombineLambdas(12))
    val isLoading = MutableStateFlow(true)
    val additionalFlag = MutableStateFlow(false)
    val skeletonState: Flow<*> = skeletonHandler.state()

    override fun setRefreshing(refreshing: Boolean) {
        skeletonHandler.refreshing.value = refreshing
    }

    /**
     * Suspends until the selected contract is non-null and uses only that first value.
     */
    override suspend fun refresh(force: Boolean) {
        val contract = selectedContract.filterNotNull().first()
        // Fixed tariffs and contracts that are not active yet have no consumption to show.
        if (contract.tariff.type == TariffType.FIXED) {
            clearConsumption()
            resetState()
            skeletonHandler.skeletonVisible.value = false
            return
        }
        val status: Status? = contract.status
        // A null status falls through to loading the balance; an ordered or dispatched one gets
        // the same reset as a fixed tariff.
        if (status != null && status.isOrderedOrDispatched()) {
            clearConsumption()
            resetState()
            skeletonHandler.skeletonVisible.value = false
            return
        }
        loadBalance(force)
    }

    /**
     * Header, footer and notice are left as they are; isLoading goes back to true so the screen
     * shows its loading state again.
     */
    fun resetState() {
        errorState.value = null
        dateState.value = null
        balanceState.value = null
        isLoading.value = true
    }

    fun dateInformation(balance: Balance): DateInformation {
        // The consumption type picks which part of the balance supplies the timestamp; a missing
        // part or timestamp leaves the text null, while validUntil always comes from the balance.
        val lastUpdated: ZonedDateTime? = when (consumptionType()) {
            ConsumptionType.DATA -> balance.dataBalance?.lastUpdated
            ConsumptionType.SMS -> balance.smsBalance?.lastUpdated
        }
        var text: String? = null
        if (lastUpdated != null) {
            text = resources.getString(R.string.data_consumption_last_update, DateFormats.format(lastUpdated))
        }
        return DateInformation(text, balance.validUntil)
    }

    /**
     * A new combined flow is built on each call, emitting whenever any of the eight inputs
     * changes.
     */
    fun viewState(): Flow<*> =
        FlowCombine.combine(
            balanceState,
            dateState,
            headerState,
            footerState,
            noticeState,
            isLoading,
            errorState,
            additionalFlagState(),
            ViewModelLambdas(this, 5),
        )

    /**
     * Offline takes precedence: (true, true) gives the refresh-failed hint, (any, false) the
     * offline hint, and (false, true) null.
     */
    fun errorHint(refreshFailed: Boolean, isOnline: Boolean): String? {
        if (refreshFailed && isOnline) {
            return resources.getString(R.string.refresh_failed_hint)
        }
        if (!isOnline) {
            return resources.getString(R.string.offline_error_hint)
        }
        return null
    }

    /**
     * Subclasses may supply another flag flow; by default it is the additionalFlag field.
     */
    open fun additionalFlagState(): StateFlow<Boolean> = additionalFlag

    fun onEvent(event: ConsumptionEvent) {
        when (event) {
            is ConsumptionEvent.ShowConnectionData -> navController.navigate("/dashboard/connection_data")
            is ConsumptionEvent.OpenDestination -> navController.navigate(event.destination.route())
        }
    }

    /**
     * A second call returns at once because isStarted is already true.
     */
    fun start() {
        if (isStarted) {
            return
        }
        viewModelScope.launch(block = ContractObservation(this, null))
        viewModelScope.launch(block = ConnectivityObservation(this, null))
        isStarted = true
    }

    suspend fun loadBalance(force: Boolean) {
        // A forced load bypasses cached balances.
        val balance = if (force) {
            balanceRepository.balance(RequestOptions.cacheHeader(0))
        } else {
            balanceRepository.balance(null)
        }
        // The loaded balance is only inspected here: when the part matching consumptionType is
        // null the skeleton is hidden, otherwise its visibility is left unchanged.
        when (consumptionType()) {
            ConsumptionType.DATA -> if (balance.dataBalance == null) {
                skeletonHandler.skeletonVisible.value = false
            }
            ConsumptionType.SMS -> if (balance.smsBalance == null) {
                skeletonHandler.skeletonVisible.value = false
            }
        }
    }

    abstract fun title(): String

    abstract fun consumptionType(): ConsumptionType

    abstract fun primaryText(): DisplayText

    abstract fun secondaryText(): DisplayText

    abstract fun applyBalance(balance: Balance, force: Boolean)

    abstract fun clearConsumption()

    /**
     * Pairs the formatted last-update text, null when there is no timestamp, with the balance's
     * validUntil.
     */
    data class DateInformation(val lastUpdated: String?, val validUntil: ZonedDateTime?)
}
