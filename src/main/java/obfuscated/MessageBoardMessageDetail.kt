/*
 * Models the detail of one message-board entry: texts, dynamic or legacy content, an optional
 * action and tracking data. Nested data classes hold each part. Price derives its display strings
 * in its constructor, so they are fixed per instance and are recomputed by copy().
 */
package obfuscated

import java.util.Locale

@ModelType
data class MessageBoardMessageDetail(
    val id: String,
    val title: String,
    val description: String,
    val dynamicMessageContent: DynamicMessageContent?,
    val legacyMessageContent: LegacyMessageContent?,
    val action: Action?,
    val trackingData: TrackingData,
) {

    /**
     * Teaser attributes kept for tracking; only teaserContent is nullable.
     */
    @ModelType
    data class TrackingData(
        val teaserName: String,
        val teaserPlacement: String,
        val teaserType: String,
        val teaserContent: String?,
        val teaserProductId: String,
        val teaserProductName: String,
        val teaserBusinessCase: String,
        val teaserBusinessCaseVariant: List<String>,
        val teaserTags: List<String>,
        val teaserKmtSegmentId: String,
    )

    /**
     * Call-to-action for the message: a visible label and its url.
     */
    @ModelType
    data class Action(
        val label: String,
        val url: String,
    )

    /**
     * Older content form: an HTML body plus an optional detail image.
     */
    @ModelType
    data class LegacyMessageContent(
        val bodyHtml: String,
        val detailImage: Image?,
    )

    @ModelType
    data class Image(
        val mimeType: String,
        val url: String,
    )

    /**
     * Structured content whose parts are all nullable: background image, USPs, price, data volume,
     * promotion and transfer speed.
     */
    @ModelType
    data class DynamicMessageContent(
        val backgroundImage: Image?,
        val usps: ArrayList<Usp>?,
        val recurringPrice: Price?,
        val dataVolume: DataVolumeUiState?,
        val promotion: Promotion?,
        val transferSpeed: TransferSpeed?,
    ) {

        /**
         * Holds prices as doubles; the three derived properties below are computed once from them
         * at construction.
         */
        @TypeMarker
        @ModelType
        data class Price(
            val durationLabel: String?,
            val originalPrice: Double?,
            val chargedPrice: Double?,
        ) {
            /**
             * Integer part taken from chargedPrice.toString() split at the dot, e.g. 24.9 gives
             * "24"; empty when chargedPrice is null.
             */
            val chargedWhole: String =
                chargedPrice?.let {
                    val value = chargedPrice.toString()
                    val parts = value.split(".")
                    parts.get(0)
                } ?: ""
            /**
             * No original-price text when the original price is null or equals the charged price;
             * otherwise it is formatted with two German decimals, e.g. 24.9 gives "24,90".
             */
            val originalPriceText: String? =
                if (originalPrice == null || (chargedPrice != null && chargedPrice == originalPrice)) {
                    null
                } else {
                    String.format(Locale.GERMAN, "%.2f", originalPrice)
                }

            /**
             * Cents from German two-decimal formatting split at the comma, e.g. 24.9 formats as
             * "24,90" and gives "90"; empty when chargedPrice is null.
             */
            val chargedFraction: String =
                chargedPrice?.let {
                    val value = String.format(Locale.GERMAN, "%.2f", chargedPrice)
                    val parts = value.split(",")
                    parts.get(1)
                } ?: ""
        }

        @ModelType
        data class Usp(
            val type: String?,
            val description: String,
            val additionalDescription: String?,
        )

        /**
         * Promotion value with optional text before and after it and an optional bubble shape.
         */
        @ModelType
        data class Promotion(
            val prefix: String?,
            val value: String,
            val suffix: String?,
            val shape: BubbleShape?,
        )
    }
}
