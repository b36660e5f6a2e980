package de.talvovio.meincongstar.core.network.mars.simcard

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize
import obfuscated.ClassMarkerAnnotation
import obfuscated.DataClassAnnotation

/**
 * Every field is nullable, so a response that omits any key still maps, and callers must handle
 * null for each value. Parcelize generates the Parcelable code from the constructor properties, so
 * adding or reordering a property changes the parcel layout for all of them. Keep stops shrinking
 * from renaming properties that deserialization may match by name.
 */
@Parcelize
@DataClassAnnotation
@ClassMarkerAnnotation
@Keep
data class BookableSimCardDto(
    /**
     * The type of the SIM card
     */
    val simType: String?,

    /**
     * Title of this configuration
     */
    val title: String?,

    /**
     * Link to the price list
     */
    val priceListUrl: String?,

    /**
     * Unique selling points
     */
    val usps: List<USPDto>?,

    /**
     * Legal infos for this configuration
     */
    val legalInfos: List<String>?,

    /**
     * A describing info for this configuration
     */
    val info: String?,

    /**
     * Footnotes that give additional information
     */
    val footnotes: List<FootNoteDto>?,

    /**
     * The one time price with original price and price the user actually pays
     */
    val oneTimePrice: OneTimePriceDto?,

    /**
     * The recurring price for the SIM card
     */
    val recurringPrice: RecurringPriceDto?,

    /**
     * The logo image of this configuration
     */
    val logoImage: ImageDto?,
) : Parcelable {

    /**
     * Nested types must also be Parcelable, because the outer parcel writes them as fields.
     */
    @Parcelize
    @DataClassAnnotation
    @ClassMarkerAnnotation
    @Keep
    data class USPDto(
        /**
         * The identifier for this usp
         */
        val type: String?,

        /**
         * A description as text
         */
        val description: String?,

        /**
         * An additional description
         */
        val additionalDescription: String?,
    ) : Parcelable

    @Parcelize
    @DataClassAnnotation
    @ClassMarkerAnnotation
    @Keep
    data class FootNoteDto(
        /**
         * The title of this footnote
         */
        val title: String?,

        /**
         * A description belonging to the title
         */
        val description: String?,
    ) : Parcelable

    @Parcelize
    @DataClassAnnotation
    @ClassMarkerAnnotation
    @Keep
    data class ImageDto(
        /**
         * The url from where to load this image
         */
        val url: String?,

        /**
         * The mime type of the image
         */
        val mimeType: String?,
    ) : Parcelable


    /**
     * Prices are Double, so sums and comparisons can carry binary rounding error. A null charged
     * price is not the same as zero.
     */
    @Parcelize
    @DataClassAnnotation
    @ClassMarkerAnnotation
    @Keep
    data class OneTimePriceDto(
        /**
         * The label of the price duration
         */
        val durationLabel: String?,

        /**
         * The normal price of this SIM card
         */
        val originalPrice: Double?,

        /**
         * The actual price charged from user
         */

        val chargedPrice: Double?,
    ) : Parcelable


    /**
     * This has the same shape as OneTimePriceDto, but it stays a separate type, so the two can
     * change on their own.
     */
    @Parcelize
    @DataClassAnnotation
    @ClassMarkerAnnotation
    @Keep
    data class RecurringPriceDto(
        /**
         * The label of the price duration
         */
        val durationLabel: String?,

        /**
         * The normal price of this SIM card
         */
        val originalPrice: Double?,

        /**
         * The actual price charged from user
         */

        val chargedPrice: Double?,
    ) : Parcelable

}
