/*
 * Fills the shared SMS-and-telephony card logic with the SMS case: the card type, the detail
 * route, the string resources for the title, unit, remaining and used texts, and how to take the
 * SMS figures out of a balance. The constructor only forwards its dependencies to the base class,
 * which these overrides configure.
 */
package obfuscated

import android.content.res.Resources
import de.talvovio.libs.navigation.NavController
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.core.models.balance.BalanceRepository
import de.talvovio.meincongstar.core.models.contracts.SelectedContractRepository
import de.talvovio.meincongstar.core.ui.components.SkeletonHandler
import de.talvovio.meincongstar.features.consumption.balance.SmsTelephonyCardViewModel
import de.talvovio.meincongstar.features.consumption.component.SmsTelephonyCardType
import de.talvovio.meincongstar.shared.network.MobileConnection
import javax.inject.Inject

/** The dashboard's SMS cards (small and large): the SMS figures of the balance; a tap opens the SMS details. */
internal class SmsConsumptionViewModel @Inject constructor(
    selectedContractRepository: SelectedContractRepository,
    resources: Resources,
    balanceRepository: BalanceRepository,
    mobileConnection: MobileConnection,
    navController: NavController,
    skeletonHandler: SkeletonHandler,
) : SmsTelephonyCardViewModel(selectedContractRepository, resources, balanceRepository, mobileConnection, navController, skeletonHandler) {
    override val type = SmsTelephonyCardType.SMS
    override val detailRoute = "consumption_sms_detail"
    override val titleRes = R.string.consumption_sms_title
    override val unitRes = R.string.consumption_sms_title
    override val remainingRes = R.string.consumption_sms_remaining_description_value
    override val usedRes = R.string.consumption_sms_usage

    /**
     * Gives null when the balance has no SMS part, so there is no consumption for the card;
     * otherwise copies the contingent, the used amount and the last update time into a
     * Consumption.
     */
    override fun consumptionOf(balance: BalanceState) =
        balance.sms?.let { Consumption(it.contingent, it.used, it.lastUpdated) }
}
