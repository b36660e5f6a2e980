package de.talvovio.meincongstar.features.consumption.balance

import android.content.res.Resources
import de.talvovio.libs.navigation.NavController
import de.talvovio.meincongstar.core.models.balance.BalanceRepository
import de.talvovio.meincongstar.core.models.contracts.SelectedContractRepository
import de.talvovio.meincongstar.core.util.awaitValue
import de.talvovio.meincongstar.core.util.combineStates
import de.talvovio.meincongstar.core.util.derivedNotNull
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch
import obfuscated.BalanceViewModelContract
import androidx.lifecycle.ViewModel
import obfuscated.Inject
import de.talvovio.meincongstar.shared.network.MobileConnection
import obfuscated.SkeletonHandler
import obfuscated.cacheControlHeader
import androidx.lifecycle.viewModelScope

open class PrepaidBalanceViewModel @Inject constructor(
    private val balanceRepository: BalanceRepository,
    private val selectedContractRepository: SelectedContractRepository,
    mobileConnection: MobileConnection,
    private val resources: Resources,
    private val navController: NavController,
    private val skeletonHandler: SkeletonHandler
) : ViewModel(), BalanceViewModelContract {

    /**
     * True whenever a non-null contract is selected.
     */
    private val canRefresh = selectedContractRepository
        .observeContract()
        .derivedNotNull {
            true
        }

    private val balance: MutableStateFlow<PrepaidBalance?> = MutableStateFlow(null)
    private val hasDetails = MutableStateFlow(false)
    private val showWarning = MutableStateFlow(false)

    private val enabled = mobileConnection.isConnected

    open val isRefreshEnabled: Boolean = true

    val loadingState = skeletonHandler.loadingState()

    /**
     * Any change in the five sources rebuilds the whole state, so the screen never mixes old and
     * new fields.
     */
    val uiState = combineStates(
        balance,
        canRefresh,
        hasDetails,
        showWarning,
        enabled
    ) { balance, canRefresh, hasDetails, hasNegativeBalance, enabled ->
        PrepaidBalanceState(
            balance = balance,
            canRefresh = canRefresh,
            canShowDetails = hasDetails,
            showWarning = hasNegativeBalance,
            enabled = enabled
        )
    }

    init {
        // Loading is reset to false before the observers start, so the skeleton reflects only the
        // refreshes they trigger.
        skeletonHandler.forceLoading(false)
        observeProductCategory()
        observeBalance()
    }

    final override fun setShouldAnimate(shouldAnimate: Boolean) {
        skeletonHandler.setShouldAnimate(shouldAnimate)
    }

    final override fun observeCanRefresh(): StateFlow<Boolean> {
        return canRefresh
    }

    private fun observeProductCategory() = viewModelScope.launch {
        selectedContractRepository
            .observeMarketingProductCategory()
            // Ignore "-1" values
            .filter { it != "-1" }
            .collect {
                // Each new product category reloads the balance without forcing past the cache.
                refresh(false)
            }
    }

    private fun observeBalance() = viewModelScope.launch {
        balanceRepository.observeBalance().collect {
            // All three flows are reset before applying a new value, so a null emission clears the
            // card instead of keeping the previous balance and warning.
            balance.value = null
            hasDetails.value = false
            showWarning.value = false
            if (it != null) {
                // A missing status means no warning; only an explicit negative flag shows it.
                showWarning.value = it.status?.isNegative ?: false
                balance.value = it.balance
                hasDetails.value = it.status?.details != null
            }
        }
    }

    override suspend fun refresh(force: Boolean) {
        // Suspends until the selected contract flow yields a value, so a refresh started before a
        // contract is known waits rather than failing; false skips the request.
        if (!canRefresh.awaitValue()) {
            return
        }
        // A forced refresh sends a max-age of 0 so the repository bypasses cached data; otherwise
        // cached data may answer.
        val result = if (force) {
            balanceRepository.refresh(cacheControlHeader(0))
        } else {
            balanceRepository.refresh(null)
        }
        // The skeleton only shows content when the refreshed result actually carries a balance.
        skeletonHandler.setHasContent(result.balance != null)
    }
}
