/*
 * Describes one entry of a product-change list, with its identifiers, a recurring price, display
 * flags, footnotes and selling points held as nested Usp records.
 */
package de.talvovio.meincongstar.core.network.mars.productchange

import androidx.annotation.Keep
import de.talvovio.meincongstar.core.network.mars.FootnoteDto
import de.talvovio.meincongstar.core.network.mars.contracts.PriceDto

/**
 * Only highlighted and four nullable strings have defaults: highlighted is false, and subtitle,
 * partnerProductId, addMobileUrl and description are null.
 */
@Keep
data class ProductChangeListDtoOld(
    val id: String,
    val deeplink: String,
    val highlighted: Boolean = false,
    val name: String,
    val recurringPrice: PriceDto,
    val subtitle: String? = null,
    val flex: Boolean,
    val homespot: Boolean,
    val type: String,
    val presentation: String,
    val footnotes: List<FootnoteDto>,
    val usps: List<Usp>,
    val partnerProductId: String? = null,
    val addMobileUrl: String? = null,
    val description: String? = null
) {
    /**
     * Unlike the outer class, its properties are var and can change after construction.
     */
    @Keep
    data class Usp(
        var type: String,
        var description: String,
        var additionalDescription: String? = null,
        var originalDataVolume: String? = null,
        var dataVolume: String? = null
    )
}
