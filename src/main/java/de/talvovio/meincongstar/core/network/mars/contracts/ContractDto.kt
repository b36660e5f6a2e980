/*
 * Describes a contract as a tree of data holders: a required id, contract number and product, plus
 * optional phone number, contingents, links, dates, pricing, state and router details, with each
 * nested type covering one part. Fields declared var can be reassigned after construction, while
 * val fields are fixed. Optional fields default to null, false or an empty list, so a contract can
 * be built from id, contractNumber and product alone.
 */
package de.talvovio.meincongstar.core.network.mars.contracts

import androidx.annotation.Keep
import de.talvovio.meincongstar.core.network.mars.PhoneDto
import java.time.LocalDate

@Keep
data class ContractDto(
    val id: String,
    val msisdn: PhoneDto? = null,
    val contractNumber: String,
    val addSimCardAllowed: Boolean? = false,
    val product: ProductDto,
    val contingents: List<ContingentDto>? = null,
    val links: ContractLinksDto? = null,
    val connectionDataConfig: ConnectionDataConfigDto? = null,
    val features: FeaturesDto? = null,
    val hints: Hints? = null,
    var recurringPrice: PriceDtoWithCharges? = null,
    var state: ProductStateDto? = null,
    var startDate: LocalDate? = null,
    var endDate: LocalDate? = null,
    var earliestEndDate: LocalDate? = null,
    var simType: String? = null,
    var lastTermination: LastTerminationDto? = null,
    var partnerCard: Boolean = false,
    var gbPlusGrowth: GBPlusGrowthDto? = null,
    val contingentInfos: List<String> = emptyList(),
    val router: RouterDto? = null,
    var earliestProlongationDate: LocalDate? = null,
    var trackingData: TrackingDataDto? = null,
    var orderInfo: obfuscated.OrderInfo? = null,
    var fixedContractPassword: obfuscated.FixedContractPassword? = null,
) {

    @Keep
    data class RouterDto(
        val installationStatus: String? = null,
    )

    @Keep
    data class TrackingDataDto(
        val userTariffRemainingDuration: String? = null,
    )

    @Keep
    data class ProductDto(
        val id: String,
        val title: String,
        val informationSheetUrl: String? = null,
        val flex: Boolean = false,
        val homespot: Boolean = false,
        val cluster: String? = null,
        val type: String? = null,
    )

    @Keep
    data class ContingentDto(
        val type: String,
        val description: String,
        val amount: Int,
    )

    @Keep
    data class ProductStateDto(
        val code: Int,
    )

    @Keep
    data class LastTerminationDto(
        val text: String,
        val date: LocalDate? = null,
    )

    /**
     * Both counters are required Longs, while either date may be null.
     */
    @Keep
    data class GBPlusGrowthDto(
        val startDate: LocalDate? = null,
        val nextUpgradeDate: LocalDate? = null,
        val yearlyContingentUpgrade: Long,
        val totalContingent: Long,
    )

    @Keep
    data class Hints(
        val productChange: Hint? = null,
    )

    /**
     * Only text is required, so a hint can exist without a title.
     */
    @Keep
    data class Hint(
        val title: String? = null,
        val text: String,
    )

    @Keep
    data class FeaturesDto(
        val mgm: Boolean?,
    )

    /**
     * Both fields have defaults, so ConnectionDataConfigDto() gives an inactive config with an
     * empty format.
     */
    @Keep
    data class ConnectionDataConfigDto(
        val active: Boolean = false,
        val format: String = "",
    )
}
