/*
 * Serves as the shared base for the SMS and telephony consumption screens: it watches the selected
 * contract and the balance repository, and turns each balance result into UI state flows.
 * Subclasses supply the card type, the texts and how a balance is applied. init must be called
 * first; it launches one collector that refreshes on contract changes and one that pairs each
 * balance result with connectivity, resets the state, then shows a generic error or hands the
 * result to applyBalance. loadBalance only triggers a fetch and adjusts the skeleton, so the shown
 * state comes from that collector. combinedState merges everything for the screen.
 */
package de.talvovio.meincongstar.features.consumption.balance

import android.content.res.Resources
import androidx.compose.ui.text.s
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import de.talvovio.libs.navigation.NavController
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.core.domain.ProductType
import de.talvovio.meincongstar.core.models.balance.BalanceRepository
import de.talvovio.meincongstar.core.models.contracts.SelectedContractRepository
import de.talvovio.meincongstar.core.util.combine3
import de.talvovio.meincongstar.core.util.combine8
import de.talvovio.meincongstar.core.util.mapState
import de.talvovio.meincongstar.features.consumption.component.SmsTelephonyCardType
import java.time.ZonedDateTime
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import obfuscated.BalanceInfo
import obfuscated.BillDateFormatter
import de.talvovio.meincongstar.shared.util.Clock
import obfuscated.ContractEvent
import obfuscated.ErrorHint
import de.talvovio.meincongstar.shared.network.MobileConnection
import obfuscated.SkeletonHandler
import obfuscated.SkeletonRefreshable
import obfuscated.SmsTelephonyStateMapper
import obfuscated.refreshKey

abstract class SmsTelephonyConsumptionBaseViewModel(
    selectedContractRepository: SelectedContractRepository,
    private val resources: Resources,
    protected val balanceRepository: BalanceRepository,
    protected val clock: Clock,
    protected val mobileConnection: MobileConnection,
    private val navController: NavController,
    private val skeletonHandler: SkeletonHandler,
) : ViewModel(), SkeletonRefreshable {
    /**
     * Makes init launch its collectors only once per ViewModel; it is set only after both
     * launches.
     */
    private var initialized = false

    private val selectedContract =
        selectedContractRepository.observeContract()

    private val contractUpdates = selectedContractRepository.contractStore.selectedContractId

    /**
     * Null when no contract is selected or the contract has no product.
     */
    protected val contractType = mapState(selectedContract) {
        it?.product?.productType
    }

    /**
     * resetState clears this and validUntilText on every balance emission.
     */
    protected val lastUpdateText = MutableStateFlow<String?>(null)
    protected val validUntilText = MutableStateFlow<String?>(null)

    abstract fun titleText(): s
    abstract fun subtitleText(): s

    protected val cardType = MutableStateFlow<SmsTelephonyCardType?>(null)
    protected val title = MutableStateFlow<String?>(null)
    protected val subtitle = MutableStateFlow<String?>(null)
    private val error = MutableStateFlow<ErrorHint?>(null)

    /**
     * Emits a new Triple whenever the contract, the last-update text or the error changes.
     */
    protected val balanceUiState = combine3(
        selectedContract,
        lastUpdateText,
        error,
    ) { contract, lastUpdate, errorHint ->
        Triple(contract, lastUpdate, errorHint)
    }

    /**
     * Starts true so the screen shows loading until a balance result or the no-balance path
     * settles it.
     */
    protected val loading = MutableStateFlow(true)
    /**
     * Subclasses may override this to supply a real offline flag; the default stays false.
     */
    protected open val offlineFlagFlow: StateFlow<Boolean> = MutableStateFlow(false)
    protected val skeletonVisible = skeletonHandler.observeVisibility()

    override fun setSkeletonVisible(visible: Boolean) {
        skeletonHandler.visible.value = visible
    }

    override suspend fun refresh(forceRefresh: Boolean) {
        // Suspends until a contract is selected, so a refresh issued before contract data arrives
        // waits instead of failing.
        val selected = selectedContract.filterNotNull().first()
        // Fixed-line contracts and contracts that are still ordered or dispatched have no balance to load
        if (selected.product.productType == ProductType.FIXED || selected.status?.isOrderedOrDispatched == true) {
            // resetState leaves loading true here; subclasses are expected to settle the visible
            // state in onBalanceLoaded, which runs after it.
            resetState()
            onBalanceLoaded()
            // Disables the skeleton because no fetch follows that could fill it.
            skeletonHandler.enabled.value = false
        } else {
            loadBalance(forceRefresh)
        }
    }

    /**
     * Fire-and-forget variant for UI callers; it never forces a cache reset.
     */
    fun refresh() {
        viewModelScope.launch {
            refresh(false)
        }
    }

    protected abstract fun onBalanceLoaded()

    protected fun resetState() {
        error.value = null
        validUntilText.value = null
        lastUpdateText.value = null
        loading.value = true
    }

    /**
     * Takes lastUpdate from the section matching the subclass's card type. For example, a PREPAID
     * card whose balance has a null prepaid section gives a null lastUpdated, while validUntil is
     * still copied from the balance.
     */
    fun tariffDate(balance: BalanceInfo): DateInformation {
        val lastUpdate = when (currentCardType()) {
            SmsTelephonyCardType.PREPAID -> balance.prepaid?.lastUpdate
            SmsTelephonyCardType.POSTPAID -> balance.postpaid?.lastUpdate
        }
        return DateInformation(
            lastUpdate?.let {
                resources.getString(R.string.data_consumption_last_update, BillDateFormatter.format(it))
            },
            balance.validUntil
        )
    }

    /**
     * Feeds eight flows into combine8, together with a mapper built around this ViewModel, to form
     * one screen state.
     */
    fun combinedState() = combine8(
        lastUpdateText,
        validUntilText,
        cardType,
        title,
        subtitle,
        loading,
        error,
        offlineFlagFlow,
        SmsTelephonyStateMapper(this),
    )

    /**
     * Offline wins over failure: (refreshFailed true, online false) gives the offline hint, and
     * (false, true) gives null.
     */
    protected fun errorHintFor(
        refreshFailed: Boolean,
        online: Boolean,
    ): String? = when {
        refreshFailed && online -> resources.getString(R.string.refresh_failed_hint)
        !online -> resources.getString(R.string.offline_error_hint)

        else -> null
    }

    fun handleEvent(event: ContractEvent) {
        when (event) {
            is ContractEvent.ShowConnectionData -> {
                // Connection data has a fixed route; other navigation events carry their own
                // destination.
                navController.navigate("/dashboard/connection_data")
            }
            is ContractEvent.Navigate -> navController.navigate(event.destination.route)
        }
    }

    fun init() {
        if (initialized) return
        viewModelScope.launch {
            // Contract ids equal to "-1" are skipped, so only other ids trigger a refresh.
            contractUpdates
                .filter { it != "-1" }
                .collect {
                    refresh(false)
                }
        }
        viewModelScope.launch {
            combine(
                balanceRepository.observeBalance(), mobileConnection.connected, ::Pair
            ).collect { (result, online) ->
                resetState()
                if (result != null) {
                    // An error with a code takes precedence over any prepaid or postpaid data in
                    // the same result.
                    if (result.error?.code != null) {
                        loading.value = false
                        error.value = ErrorHint(
                            resources.getString(R.string.telephony_sms_consumption_generic_error_title),
                            resources.getString(R.string.telephony_sms_consumption_generic_error_subtitle),
                        )
                    } else {
                        // From here applyBalance decides the shown state; loading stays true
                        // unless the subclass changes it.
                        applyBalance(result, online)

                    }
                }
            }
        }
        initialized = true
    }

    suspend fun loadBalance(resetCache: Boolean) {
        // A forced refresh passes refreshKey(0); otherwise null is passed.
        val result = balanceRepository.fetch(if (resetCache) refreshKey(0) else null)
        // If the fetched balance lacks the section for this card type, the skeleton is disabled
        // because nothing will fill it.
        when (currentCardType()) {
            SmsTelephonyCardType.PREPAID -> if (result.prepaid == null) {
                skeletonHandler.enabled.value = false
            }

            SmsTelephonyCardType.POSTPAID -> if (result.postpaid == null) {
                skeletonHandler.enabled.value = false
            }
        }
    }

    abstract fun screenName(): String

    abstract fun currentCardType(): SmsTelephonyCardType

    protected abstract fun applyBalance(
        result: BalanceInfo,
        online: Boolean,
    )

    /**
     * Pairs an already formatted last-update text with the raw validity date, which is left for
     * the caller to format.
     */
    data class DateInformation(
        val lastUpdated: String?,
        val validUntil: ZonedDateTime?,
    )
}
