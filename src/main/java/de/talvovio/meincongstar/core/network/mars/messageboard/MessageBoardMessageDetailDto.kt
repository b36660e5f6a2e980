/*
 * Holds the detail of one message-board message as nested immutable data classes with no logic of
 * their own. The top level carries id, texts, an optional action and tracking data. The body comes
 * either as dynamic content built from structured parts or as legacy content with an HTML body;
 * both are nullable, and nothing here enforces that exactly one is present.
 */
package de.talvovio.meincongstar.core.network.mars.messageboard

import androidx.annotation.Keep

/**
 * Keep stops code shrinking from removing or renaming this class, so its property names stay as
 * declared.
 */
@Keep
data class MessageBoardMessageDetailDto(
    val id: String,
    val title: String,
    val description: String,
    val dynamicMessageContent: DynamicMessageContent?,
    val legacyMessageContent: LegacyMessageContent?,
    val action: Action?,
    val trackingData: TrackingData
) {
    @Keep
    data class DynamicMessageContent(
        val backgroundImage: Image?,
        val usps: List<Usp>?,
        val recurringPrice: Price?,
        val dataVolume: MessageBoardDataVolume?,
        val promotion: Promotion?,
        val transferSpeed: TransferSpeed?
    ) {
        /**
         * Only actual is required; original may be null, and both use the same DataVolume shape of
         * a numeric amount plus a unit string.
         */
        @Keep
        data class MessageBoardDataVolume(
            val actual: DataVolume,
            val original: DataVolume?
        ) {
            @Keep
            data class DataVolume(
                val amount: Double,
                val unit: String
            )
        }

        /**
         * Every Price field is nullable, so a Price may carry a label with one amount or with
         * neither.
         */
        @Keep
        data class Price(
            val durationLabel: String?,
            val originalPrice: Double?,
            val chargedPrice: Double?
        )

        @Keep
        data class Promotion(
            val prefix: String?,
            val value: String,
            val suffix: String?,
            val shape: String
        )

        @Keep
        data class TransferSpeed(
            val maxDownload: MaxDownload
        ) {
            @Keep
            data class MaxDownload(
                val amount: Double,
                val unit: String
            )
        }

        @Keep
        data class Usp(
            val type: String,
            val description: String,
            val additionalDescription: String?
        )
    }

    @Keep
    data class Image(
        val mimeType: String,
        val url: String,
    )

    @Keep
    data class LegacyMessageContent(
        val bodyHtml: String,
        val detailImage: Image?,
    )

    @Keep
    data class Action(
        val label: String,
        val url: String
    )

    /**
     * Only the first three strings are required; all later fields default to null, so callers may
     * omit them.
     */
    @Keep
    data class TrackingData(
        val templateName: String,
        val listPosition: String,
        val variant: String,
        val customerProcess: String? = null,
        val customerProcessVariants: List<String>? = null,
        val incidentType: String? = null,
        val planTitle: String? = null,
        val planId: String? = null,
        val tags: List<String>? = null,
        val kmtSegmentId: String? = null
    )
}
