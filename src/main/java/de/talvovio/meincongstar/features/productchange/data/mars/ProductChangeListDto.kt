/*
 * Holds one offer in a product-change list: id, deeplink, recurring price, flags, footnotes and
 * selling points, with each nested Usp carrying a point's texts and data volumes.
 */
package de.talvovio.meincongstar.features.productchange.data.mars

import androidx.annotation.Keep

import de.talvovio.meincongstar.core.network.mars.FootnoteDto
import de.talvovio.meincongstar.core.network.mars.contracts.PriceDto

@Keep
data class ProductChangeListDto(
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
    val description: String? = null,
    val dataVolume: DataVolumeDto? = null
) {
    /**
     * Its fields are var, so a Usp can be changed after creation, unlike its parent.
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
