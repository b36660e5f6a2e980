/*
 * Models one contract as a data class with nested product, contingent and feature records; id,
 * contractNumber, product and type are required, and the other fields default to null, or to false
 * for addSimCardAllowed.
 */
package de.talvovio.meincongstar.features.main.mars

import androidx.annotation.Keep
import de.talvovio.meincongstar.features.contracts.mars.ContractType

@Keep
data class RestfulContractDto(
    val id: String,
    val msisdn: PhoneDto? = null,
    val contractNumber: String,
    val addSimCardAllowed: Boolean? = false,
    val product: ProductDto,
    val contingents: List<ContingentDto>? = null,
    val links: ContractLinksDto? = null,
    val features: FeaturesDto? = null,
    val type: ContractType,
    val gbPlusHint: String? = null
) {

    /**
     * flex and homespot default to false, so a product sent without them counts as neither.
     */
    data class ProductDto(
        val id: Int,
        val title: String,
        val informationSheetUrl: String? = null,
        val flex: Boolean = false,
        val homespot: Boolean = false
    )

    data class ContingentDto(
        val type: String,
        val description: String,
        val amount: Int
    )

    data class FeaturesDto(
        val mgm: Boolean?
    )
}
