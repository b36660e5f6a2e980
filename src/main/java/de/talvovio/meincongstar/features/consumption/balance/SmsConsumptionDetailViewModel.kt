/*
 * Drives the SMS consumption detail screen on top of ConsumptionDetailViewModel, which receives
 * all of the injected services. This subclass adds a usage button flag that is true only for
 * prepaid contracts, and fixed title and label styles. It clears the loading flag after each data
 * or usage callback from the base. The skeleton placeholder is hidden as soon as the instance is
 * built, and back navigation goes straight up the navigation stack.
 */
package de.talvovio.meincongstar.features.consumption.balance

import android.content.res.Resources
import androidx.compose.ui.text.TextStyle
import de.talvovio.libs.navigation.NavController
import de.talvovio.meincongstar.core.domain.ProductType
import de.talvovio.meincongstar.core.models.balance.BalanceRepository
import de.talvovio.meincongstar.core.models.contracts.SelectedContractRepository
import de.talvovio.meincongstar.core.ui.components.SkeletonHandler
import de.talvovio.meincongstar.core.util.FlowUtils
import kotlinx.coroutines.flow.StateFlow
import obfuscated.AppTheme
import de.talvovio.meincongstar.shared.util.Clock
import obfuscated.ContractDetails
import javax.inject.Inject
import de.talvovio.meincongstar.shared.network.MobileConnection

internal class SmsConsumptionDetailViewModel @Inject constructor(
    selectedContractRepository: SelectedContractRepository,
    resources: Resources,
    balanceRepository: BalanceRepository,
    clock: Clock,
    mobileConnection: MobileConnection,
    private val navController: NavController,
    skeletonHandler: SkeletonHandler
) : ConsumptionDetailViewModel(
    selectedContractRepository,
    resources,
    balanceRepository,
    clock,
    mobileConnection,
    navController,
    skeletonHandler,
) {

    /**
     * True only when the observed contract exists, is PRE_PAID and has a connectionDataConfig. A
     * null contract or a post-paid one yields false, and the right-hand check runs only once the
     * left-hand one has proved the contract non-null.
     */
    override val usageButtonVisible: StateFlow<Boolean> =
        FlowUtils.mapFlow({ contract: ContractDetails? ->
            contract?.product?.type == ProductType.PRE_PAID && contract.connectionDataConfig != null
        }, selectedContractRepository.observeContract())

    override val titleStyle: TextStyle = AppTheme.textStyles.title
    override val labelStyle: TextStyle = AppTheme.textStyles.label

    init {
        // Runs once per instance, so the placeholder is already off before the first data callback
        // arrives.
        skeletonHandler.isVisible.value = false
    }

    override fun onDataLoaded(
        remaining: Int?,
        offerVolume: Int,
        canLoadBalance: Boolean,
        showProgress: Boolean,
        showButton: Boolean
    ) {
        super.onDataLoaded(remaining, offerVolume, canLoadBalance, showProgress, showButton)
        // Cleared only after the base has applied the loaded values, so the screen leaves its
        // loading state with those values already in place.
        isLoading.value = false
    }

    override fun onUsageUpdated(
        totalUsage: Int?,
        showProgress: Boolean,
        showButton: Boolean
    ) {
        super.onUsageUpdated(totalUsage, showProgress, showButton)
        isLoading.value = false
    }

    override fun navigateBack() {
        navController.navigateUp()
    }
}
