/*
 * Describes one message board message's detail as nested immutable data classes. Its content comes
 * either as structured dynamic content (image, USPs, price, data volume) or as a legacy HTML body
 * with an optional image.
 */
package de.talvovio.meincongstar.features.messageboard.mars

data class MessageBoardMessageDetailDto(
    val id: String,
    val title: String,
    val description: String,
    val dynamicMessageContent: DynamicMessageContent?,
    val legacyMessageContent: LegacyMessageContent?,
    val action: Action?,
    val theme: String?
) {

    data class Image(
        val mimeType: String,
        val url: String
    )

    data class DynamicMessageContent(
        val backgroundImage: Image?,
        val usps: List<Usp>?,
        val recurringPrice: Price?,
        val dataVolume: MessageBoardDataVolume?
    ) {

        data class Usp(
            val type: String,
            val description: String,
            val additionalDescription: String?
        )

        /**
         * All three fields may be null, and no currency is stored here.
         */
        data class Price(
            val durationLabel: String?,
            val originalPrice: Double?,
            val chargedPrice: Double?
        )

        /**
         * actual is required; original may be null.
         */
        data class MessageBoardDataVolume(
            val actual: DataVolume,
            val original: DataVolume?,
        ) {
            data class DataVolume(
                val amount: Double,
                val unit: String
            )
        }
    }

    data class LegacyMessageContent(
        val bodyHtml: String,
        val detailImage: Image?
    )

    data class Action(
        val label: String,
        val url: String
    )
}
