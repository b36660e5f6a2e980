/*
 * Models one product option from the response: its id and name, texts, contingent amount and unit,
 * group type, flags, footnotes and promotions.
 */
package de.talvovio.meincongstar.core.network.mars.options

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import de.talvovio.meincongstar.core.network.mars.FootnoteDto
import obfuscated.NetworkModel
import obfuscated.ProductOption

/**
 * Gson's SerializedName reads the JSON keys optionId and isPromotionalOffer into id and
 * promotionalOffer, while the contingent amount stays a String beside its separate unit.
 */
@Keep
@NetworkModel
data class OptionDto(
    @SerializedName("optionId")
    val id: String = "",
    val name: String = "",
    val infoText: String? = null,
    val checkoutText: String? = null,
    val disabled: Boolean = false,
    val contingentAmount: String? = null,
    val contingentUnit: String? = null,
    val groupType: String? = null,
    val turbo: Boolean = false,
    val footnotes: List<FootnoteDto>? = null,
    @SerializedName("isPromotionalOffer")
    val promotionalOffer: Boolean = false,
    val promotions: List<ProductOption>? = null,
)
