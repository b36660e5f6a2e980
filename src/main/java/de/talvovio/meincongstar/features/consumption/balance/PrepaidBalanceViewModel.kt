/*
 * Drives the prepaid balance card. It copies the balance repository's flow into private state
 * flows, then combines them with whether a contract is selected and whether the device is online
 * into one uiState, turning the amount into labels. Init starts a refresh whenever the selected
 * contract's product type changes, and callers can also call refresh. After each fetch, the
 * skeleton handler is told whether prepaid data came back.
 */
package de.talvovio.meincongstar.features.consumption.balance

import android.content.res.Resources
import de.talvovio.libs.navigation.NavController
import de.talvovio.meincongstar.core.models.balance.BalanceRepository
import de.talvovio.meincongstar.core.models.contracts.SelectedContractRepository
import de.talvovio.meincongstar.core.util.combineStates
import de.talvovio.meincongstar.core.util.mapState
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.shared.network.buildHeader
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import obfuscated.ComponentViewModel
import obfuscated.PrepaidBalance
import androidx.lifecycle.ViewModel
import javax.inject.Inject
import de.talvovio.meincongstar.shared.network.MobileConnection
import de.talvovio.meincongstar.core.ui.components.SkeletonHandler
import androidx.lifecycle.viewModelScope

internal open class PrepaidBalanceViewModel @Inject constructor(
    private val balanceRepository: BalanceRepository,
    private val selectedContractRepository: SelectedContractRepository,
    mobileConnection: MobileConnection,
    private val resources: Resources,
    private val navController: NavController,
    private val skeletonHandler: SkeletonHandler
) : ViewModel(), ComponentViewModel {

    /**
     * True while a contract is selected; while false, refresh returns early and the card is not
     * visible.
     */
    private val canRefresh = selectedContractRepository
        .observeContract()
        .mapState { it != null }

    private val balance: MutableStateFlow<PrepaidBalance?> = MutableStateFlow(null)
    private val hasDetails = MutableStateFlow(false)
    private val showWarning = MutableStateFlow(false)

    private val enabled = mobileConnection.isOnlineState

    open val isRefreshEnabled: Boolean = true

    val loadingState = skeletonHandler.loadingState()

    /**
     * Recomputed when any of the five flows changes; details stays null until a prepaid balance
     * arrives, and the showWarning flow becomes the low flag of details.
     */
    val uiState = combineStates(
        balance,
        canRefresh,
        hasDetails,
        showWarning,
        enabled
    ) { balance, canRefresh, hasDetails, hasNegativeBalance, enabled ->
        PrepaidBalanceUiState(
            details = balance?.let { details(it, hasNegativeBalance, enabled) },
            visible = canRefresh,
        )
    }

    /**
     * The amount as whole currency units and cents ("12", "45"), with the low-balance hint when
     * the balance is low; top-up is offered while online.
     */
    private fun details(balance: PrepaidBalance, low: Boolean, enabled: Boolean): PrepaidBalanceDetails.Details {
        // Rounds to whole cents before splitting, so 12.345 gives 1235, shown as "12" and "35";
        // the sign is added by hand because -0.5 gives -50, whose whole part 0 would lose it,
        // giving "-0" and "50".
        val cents = Math.round(balance.balance * 100)
        // lastUpdatedLabel becomes an empty string when the balance has no update time.
        return PrepaidBalanceDetails.Details(
            priceMainLabel = (if (cents < 0) "-" else "") + (Math.abs(cents) / 100).toString(),
            priceSmallFractionLabel = "%02d".format(Math.abs(cents % 100)),
            lastUpdatedLabel = balance.lastUpdated?.let { resources.getString(R.string.dash_prepaid_balance_last_updated, it.toLocalDate().format(java.time.format.DateTimeFormatter.ofPattern("dd.MM.yyyy"))) } ?: "",
            hint = if (low) resources.getString(R.string.dash_prepaid_balance_low_hint) else null,
            topUpAvailable = enabled,
            lowBalance = low,
        )
    }

    fun handleViewEvent(event: PrepaidBalanceEvent) {
        when (event) {
            PrepaidBalanceEvent.ConnectionData -> navController.navigate("connection_data")
            PrepaidBalanceEvent.Topup -> navController.navigate("topup")
        }
    }

    /**
     * Runs after the property initializers, so the flows combined into uiState exist before the
     * observers write to them.
     */
    init {
        skeletonHandler.forceLoading(false)
        observeProductCategory()
        observeBalance()
    }

    fun setShouldAnimate(shouldAnimate: Boolean) {
        skeletonHandler.setShouldAnimate(shouldAnimate)
    }

    fun observeCanRefresh(): StateFlow<Boolean> {
        return canRefresh
    }

    /**
     * Refreshes without forcing once per distinct product type name; a missing contract, product
     * or type maps to "-1" and is dropped, so deselecting triggers no fetch.
     */
    private fun observeProductCategory() = viewModelScope.launch {
        selectedContractRepository
            .observeContract()
            .map { it?.product?.type?.name ?: "-1" }
            .distinctUntilChanged()
            // Ignore "-1" values
            .filter { it != "-1" }
            .collect {
                refresh(false)
            }
    }

    /**
     * Each emission first clears all three flows, so a null emission or one without a prepaid part
     * removes the old balance and warning.
     */
    private fun observeBalance() = viewModelScope.launch {
        balanceRepository.getBalanceFlow().collect {
            balance.value = null
            hasDetails.value = false
            showWarning.value = false
            if (it != null) {
                showWarning.value = it.prepaid?.lowBalance ?: false
                balance.value = it.prepaid
                hasDetails.value = it.prepaid != null
            }
        }
    }

    /**
     * A forced refresh sends a header with maxAge 0. The result is not written to state here; it
     * only tells the skeleton handler whether prepaid content exists.
     */
    override suspend fun refresh(force: Boolean) {
        if (!canRefresh.first()) {
            return
        }
        val result = if (force) {
            balanceRepository.getBalance(buildHeader(maxAge = 0))
        } else {
            balanceRepository.getBalance(buildHeader())
        }
        skeletonHandler.setHasContent(result.prepaid != null)
    }
}
