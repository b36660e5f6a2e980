/*
 * Gives the SMS detail screen its figures on top of SmsTelephonyDetailBaseViewModel. The string
 * resources pick the SMS texts, and consumptionOf takes only the balance's SMS part. dataLoaded
 * forwards to the open onDataLoaded, which subclasses can override, and that in turn shows the
 * contingent.
 */
package de.talvovio.meincongstar.features.consumption.balance

import android.content.res.Resources
import de.talvovio.libs.navigation.NavController
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.core.models.balance.BalanceRepository
import de.talvovio.meincongstar.core.models.contracts.SelectedContractRepository
import de.talvovio.meincongstar.core.ui.components.SkeletonHandler
import de.talvovio.meincongstar.shared.network.MobileConnection
import de.talvovio.meincongstar.shared.util.Clock
import obfuscated.BalanceState

/** The SMS detail screen's view model base: the balance's SMS figures. */
internal abstract class ConsumptionDetailViewModel(
    selectedContractRepository: SelectedContractRepository,
    resources: Resources,
    balanceRepository: BalanceRepository,
    clock: Clock,
    mobileConnection: MobileConnection,
    navController: NavController,
    skeletonHandler: SkeletonHandler,
) : SmsTelephonyDetailBaseViewModel(selectedContractRepository, resources, balanceRepository, mobileConnection, navController) {

    override val titleRes = R.string.consumption_sms_title
    override val offerRes = R.string.consumption_detail_sms_offer
    override val usedRes = R.string.consumption_sms_usage
    override val usedUpRes = R.string.consumption_sms_used_up
    /**
     * The estimate text is the postpaid one.
     */
    override val estimatedRes = R.string.consumption_sms_estimated_usage_postpaid

    /**
     * A balance without an SMS part gives null.
     */
    override fun consumptionOf(balance: BalanceState) =
        balance.sms?.let { Consumption(it.contingent, it.estimated, it.used, it.lastUpdated) }

    /**
     * A missing offer volume counts as 0. showProgress is always true here, so progress shows
     * exactly when canLoadBalance is true. Example: remaining 40 with no offer volume gives
     * showContingent(40, 0, canLoadBalance, showButton).
     */
    override fun dataLoaded(remaining: Int?, offerVolume: Int?, canLoadBalance: Boolean, showButton: Boolean) =
        onDataLoaded(remaining, offerVolume ?: 0, canLoadBalance, true, showButton)

    /** A limited SMS contingent: [remaining] of [offerVolume]; [canLoadBalance] false when the figures are not fresh. */
    open fun onDataLoaded(remaining: Int?, offerVolume: Int, canLoadBalance: Boolean, showProgress: Boolean, showButton: Boolean) =
        showContingent(remaining, offerVolume, showProgress && canLoadBalance, showButton)
}
