/*
 * Describes one product a customer can change to, holding its price, flags, footnotes and selling
 * points; the later descriptive fields are optional and default to null, while highlighted
 * defaults to false.
 */
package de.talvovio.meincongstar.core.network.mars.productchange

import androidx.annotation.Keep
import de.talvovio.meincongstar.core.network.mars.FootnoteDto
import obfuscated.DataVolume

/**
 * The id, deeplink, name, price, flags, type, presentation, footnotes and usps have no defaults,
 * so every constructor call must supply them.
 */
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

    val type: String, // TODO enum
    val presentation: String, // TODO object

    val footnotes: List<FootnoteDto>,

    val usps: List<Usp>,

    val partnerProductId: String? = null,
    val addMobileUrl: String? = null,

    val description: String? = null,
    val dataVolume: DataVolume? = null,
) {
    /**
     * One selling point of the product; unlike the outer class, its properties are var and can be
     * changed after creation.
     */
    @Keep
    data class Usp(
        var type: String,
        var description: String,
        var additionalDescription: String? = null,

        var originalDataVolume: String? = null,
        var dataVolume: String? = null,
    )

}
