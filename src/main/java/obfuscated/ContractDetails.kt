package obfuscated

import de.talvovio.meincongstar.core.domain.ConnectionDataFormat
import de.talvovio.meincongstar.core.domain.ContingentType
import de.talvovio.meincongstar.core.domain.InstallationStatus
import de.talvovio.meincongstar.core.domain.ProductCluster
import de.talvovio.meincongstar.core.domain.ProductType
import de.talvovio.meincongstar.features.contracts.mars.ContractType
import de.talvovio.meincongstar.features.main.mars.SimType
import de.talvovio.meincongstar.features.main.mars.Status
import de.talvovio.meincongstar.shared.domain.Price
import java.time.LocalDate

/**
 * The details of the selected contract, as SelectedContractRepository maps them from the
 * /contracts/{id} response.
 */
data class ContractDetails(
    val contractNumber: String,
    val id: String,
    val state: Status?,
    val msisdn: Msisdn?,
    val startDate: LocalDate?,
    val endDate: LocalDate?,
    val earliestEndDate: LocalDate?,
    val lastTerminationText: String?,
    val lastTerminationDate: LocalDate?,
    val product: ContractProduct,
    val contingents: List<Contingent>,
    val links: ContractLinks?,
    val connectionDataConfig: ConnectionDataConfig?,
    val addSimCardAllowed: Boolean?,
    val hints: ContractBillingInfo?,
    val paymentOptions: ContractPaymentMethod?,
    val mgm: MgmFeature,
    val simType: SimType,
    val gbPlusGrowth: GbPlusGrowth?,
    val partnerCard: Boolean,
    val contingentInfos: List<String>,
    val router: Router?,
    val earliestProlongationDate: LocalDate?,
    val trackingData: TrackingData?,
    val orderInfo: OrderInfo? = null,
    val fixedContractPassword: FixedContractPassword? = null,
) {
    data class TrackingData(val userTariffRemainingDuration: String?)

    /** The contract's type as the older screens name it (MyContractActivity's tracking). */
    val type: ContractType? get() = ContractType.entries.firstOrNull { it.name == product.type?.name }
}

/** The contract's product; type is null when the server sends no or an unknown type. */
data class ContractProduct(
    val serviceId: String,
    val name: String,
    val homespot: Boolean,
    val flex: Boolean,
    val informationSheetUrl: String?,
    val type: ProductType?,
    val cluster: ProductCluster,
) {
    val isHomespot: Boolean get() = homespot
}

/** One included contingent of the contract. */
data class Contingent(
    val type: ContingentType,
    val description: String,
    val amount: Int,
)

data class ConnectionDataConfig(
    val active: Boolean,
    val format: ConnectionDataFormat,
)

data class ContractBillingInfo(val productChangeHint: BillingHint?)

data class BillingHint(val title: String?, val text: String)

/** The recurring price of the contract and the options charged with it. */
data class ContractPaymentMethod(
    val hasPaymentOptions: Boolean?,
    val charges: List<PaymentCharge>?,
    val priceInformation: Price,
)

/** A charged option; billedNextOn is the German formatted date, or null if it could not be read. */
data class PaymentCharge(
    val optionTitle: String,
    val price: String,
    val billedNextOn: String?,
)

/** Whether the recommend-a-friend (mgm) feature is available for the contract. */
data class MgmFeature(val available: Boolean)

data class GbPlusGrowth(
    val startDate: LocalDate?,
    val nextUpgradeDate: LocalDate?,
    val yearlyContingentUpgrade: Long,
    val totalContingent: Long,
)

data class Router(val installationStatus: InstallationStatus?)
