/*
 * Immutable record of one listed product, holding its id, deeplink, recurring price, contract
 * type, presentation, footnotes and a nested list of Usp entries.
 */
package de.talvovio.meincongstar.features.productchange.mars

import de.talvovio.meincongstar.features.contracts.mars.ContractType
import de.talvovio.meincongstar.features.main.mars.FootnoteDto
import de.talvovio.meincongstar.features.main.mars.OptionGroupType
import de.talvovio.meincongstar.features.main.mars.ServicePresentation
import de.talvovio.meincongstar.shared.domain.Price

data class ProductChangeListDto(
    val id: String,
    val deeplink: String,
    val highlighted: Boolean? = false,
    val name: String,
    val recurringPrice: Price,
    val subtitle: String? = null,
    val flex: Boolean,
    val homespot: Boolean,
    val type: ContractType,
    val presentation: ServicePresentation,
    val footnotes: List<FootnoteDto>,
    val usps: List<Usp>,
    val partnerProductId: String? = null,
    val addMobileUrl: String? = null
) {
    /**
     * Unlike its parent, Usp has mutable fields; only type and description are required, and the
     * other three default to null.
     */
    data class Usp(
        var type: OptionGroupType,
        var description: String,
        var additionalDescription: String? = null,
        var originalDataVolume: String? = null,
        var dataVolume: String? = null
    )
}
