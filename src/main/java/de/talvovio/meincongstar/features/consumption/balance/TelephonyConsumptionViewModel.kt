package de.talvovio.meincongstar.features.consumption.balance

import android.content.res.Resources
import de.talvovio.libs.navigation.NavController
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.core.models.balance.BalanceRepository
import de.talvovio.meincongstar.core.models.contracts.SelectedContractRepository
import de.talvovio.meincongstar.core.ui.components.SkeletonHandler
import de.talvovio.meincongstar.features.consumption.component.SmsTelephonyCardType
import de.talvovio.meincongstar.shared.network.MobileConnection
import javax.inject.Inject
import obfuscated.BalanceState

/**
 * The dashboard's telephony cards (small and large): the minutes of the balance; a tap opens the
 * telephony details. (obfuscated/TelephonyConsumptionViewModel.kt is another generation's
 * abstract form, on a balance model with fields the built BalanceState does not have.)
 */
internal class TelephonyConsumptionViewModel @Inject constructor(
    selectedContractRepository: SelectedContractRepository,
    resources: Resources,
    balanceRepository: BalanceRepository,
    mobileConnection: MobileConnection,
    navController: NavController,
    skeletonHandler: SkeletonHandler,
) : SmsTelephonyCardViewModel(selectedContractRepository, resources, balanceRepository, mobileConnection, navController, skeletonHandler) {
    override val type = SmsTelephonyCardType.TELEPHONY
    override val detailRoute = "consumption_telephony_detail"
    override val titleRes = R.string.consumption_telephony_title
    override val unitRes = R.string.consumption_telephony_volume_unit
    override val remainingRes = R.string.consumption_telephony_remaining_description_value
    override val usedRes = R.string.consumption_detail_telephony_used

    override fun consumptionOf(balance: BalanceState) =
        balance.telephony?.let { Consumption(it.contingent, it.used, it.lastUpdated) }
}
