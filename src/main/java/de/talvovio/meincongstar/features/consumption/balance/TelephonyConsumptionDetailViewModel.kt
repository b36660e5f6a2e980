/*
 * Drives the telephony consumption detail screen on top of
 * TelephonyConsumptionDetailBaseViewModel. It uses the same prepaid usage button flag, styles,
 * skeleton hiding and loading-flag handling as the SMS variant. It differs in accepting a nullable
 * offerVolume and in replacing the usage text with a flat-rate message whenever a usage update
 * carries no total.
 */
package de.talvovio.meincongstar.features.consumption.balance

import android.content.res.Resources
import androidx.compose.ui.text.TextStyle
import de.talvovio.libs.navigation.NavController
import de.talvovio.meincongstar.R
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

internal class TelephonyConsumptionDetailViewModel @Inject constructor(
    selectedContractRepository: SelectedContractRepository,
    private val resources: Resources,
    balanceRepository: BalanceRepository,
    clock: Clock,
    mobileConnection: MobileConnection,
    private val navController: NavController,
    skeletonHandler: SkeletonHandler
) : TelephonyConsumptionDetailBaseViewModel(
    selectedContractRepository,
    resources,
    balanceRepository,
    clock,
    mobileConnection,
    navController,
    skeletonHandler,
) {

    /**
     * Same rule as on the SMS screen: a prepaid contract with a connectionDataConfig gives true,
     * and anything else, including no contract, gives false.
     */
    override val usageButtonVisible: StateFlow<Boolean> =
        FlowUtils.mapFlow({ contract: ContractDetails? ->
            contract?.product?.type == ProductType.PRE_PAID && contract.connectionDataConfig != null
        }, selectedContractRepository.observeContract())

    override val titleStyle: TextStyle = AppTheme.textStyles.title
    override val labelStyle: TextStyle = AppTheme.textStyles.label

    init {
        skeletonHandler.isVisible.value = false
    }

    override fun onDataLoaded(
        remaining: Int?,
        offerVolume: Int?,
        canLoadBalance: Boolean,
        showProgress: Boolean,
        showButton: Boolean
    ) {
        super.onDataLoaded(remaining, offerVolume, canLoadBalance, showProgress, showButton)
        // Reset after super, so the base's handling of these values runs before loading ends.
        isLoading.value = false
    }

    override fun onUsageUpdated(
        totalUsage: Int?,
        showProgress: Boolean,
        showButton: Boolean
    ) {
        super.onUsageUpdated(totalUsage, showProgress, showButton)
        isLoading.value = false

        // Runs after super, so for a null total this text overwrites whatever the base set. For
        // example, totalUsage = 42 leaves the base's text, while totalUsage = null shows
        // consumption_telephony_flat_rate_without_usage.
        if (totalUsage == null) {
            usageText.value =
                resources.getString(R.string.consumption_telephony_flat_rate_without_usage)
        }
    }

    override fun navigateBack() {
        // Leaves the screen with navigateUp on the injected controller, the same one handed to the
        // base class.
        navController.navigateUp()
    }

}
