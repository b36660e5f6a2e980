/*
 * Immutable model of a bookable SIM card offer with display texts, prices, selling points and
 * footnotes; every field except the SIM type is nullable.
 */
package obfuscated

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

data class BookableSimCard(
    val simType: SimCardType,
    val title: String?,
    val priceListUrl: String?,
    val usps: List<USP>?,
    val legalInfos: List<FootNote>?,
    val info: String?,
    val footnotes: List<FootNote>?,
    val oneTimePrice: Price2?,
    val recurringPrice: Price2?,
    val imageUrl: String?,
) {
    data class USP(
        val type: String?,
        val description: String?,
        val additionalDescription: String?,
    )

    /**
     * FootNote alone is Parcelable, so it can go into a Bundle or Intent.
     */
    @Parcelize
    data class FootNote(
        val title: String?,
        val description: String?,
    ): Parcelable
}
