/*
 * Models a contract as delivered by a network API, with nested types for its product, state,
 * contingents, termination, growth and connection settings. Each type is a data class marked Keep
 * so code shrinking leaves it and its members in place.
 */
package de.talvovio.meincongstar.core.network.mars.contracts

import androidx.annotation.Keep
import de.talvovio.meincongstar.core.network.mars.PhoneDto
import de.talvovio.meincongstar.core.network.mars.productchange.PriceDto
import java.time.LocalDate

/**
 * The val fields are fixed at construction, while the var fields can be reassigned later. All of
 * them take part in equals and hashCode, so changing a var changes how the object compares and
 * hashes.
 */
@Keep
data class RestfulContractDto(
    val id: String,
    val msisdn: PhoneDto? = null,
    val contractNumber: String,
    val type: String? = null,

    val addSimCardAllowed: Boolean? = false,
    val product: ProductDto,
    val contingents: List<ContingentDto>? = null,
    val links: ContractLinksDto? = null,
    val connectionDataConfig: ConnectionDataConfigDto? = null,
    val features: FeaturesDto? = null,
    val gbPlusHint: String? = null,

    var recurringPrice: PriceDto? = null,
    var state: ProductStateDto? = null,
    var startDate: LocalDate? = null,
    var endDate: LocalDate? = null,
    var earliestEndDate: LocalDate? = null,
    var simType: String? = null,
    var lastTermination: LastTerminationDto? = null,
    var partnerCard: Boolean = false,
    var gbPlusGrowth: GBPlusGrowthDto? = null,
) {

    @Keep
    data class ProductDto(
        val id: String,
        val title: String,
        val informationSheetUrl: String? = null,
        val flex: Boolean = false,
        val homespot: Boolean = false,
        val cluster: String? = null,
        val type: String? = null
    )

    @Keep
    data class ProductStateDto(
        val code: Int
    )

    @Keep
    data class ContingentDto(
        val type: String,
        val description: String,
        val amount: Int
    )

    @Keep
    data class LastTerminationDto(
        val text: String,
        val date: LocalDate? = null
    )

    /**
     * Both contingent figures are required Longs with no default, unlike the optional dates.
     */
    @Keep
    data class GBPlusGrowthDto(
        val startDate: LocalDate? = null,
        val nextUpgradeDate: LocalDate? = null,
        val yearlyContingentUpgrade: Long,
        val totalContingent: Long,
    )

    @Keep
    data class ConnectionDataConfigDto(
        val active: Boolean = false,
        val format: String = ""
    )

    @Keep
    data class FeaturesDto(
        val mgm: Boolean?,
    )
}
