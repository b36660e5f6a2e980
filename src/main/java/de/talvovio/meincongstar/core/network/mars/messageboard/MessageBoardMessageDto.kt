/*
 * Models a message-board entry from the network layer: a required id, title and description,
 * optional display fields defaulting to null, and required tracking data. The nested Image, Action
 * and TrackingData types group related fields, and @Keep stops code shrinking from removing or
 * renaming these classes.
 */
package de.talvovio.meincongstar.core.network.mars.messageboard

import androidx.annotation.Keep

@Suppress("NullableCollection", "NullableBooleanElement")
@Keep
data class MessageBoardMessageDto(
    // NICHT NULL-Attribute
    val id: String,
    val title: String,
    val description: String,
    // NULL-Attribute
    val textMaxWidth: Double? = null,
    val teaserImage: Image? = null,
    val backgroundImage: Image? = null,
    val action: Action? = null,
    val badge: String? = null,
    val trackingData: TrackingData,
) {
    /**
     * Pairs an image URL with its MIME type; used for both teaser and background images.
     */
    @Keep
    data class Image(
        val mimeType: String,
        val url: String
    )

    @Keep
    data class Action(
        val label: String,
        val url: String
    )

    /**
     * Required on every message because trackingData has no default, even though it follows the
     * optional fields.
     */
    @Keep
    data class TrackingData(
        // NICHT NULL-Attribute
        val templateName: String,
        val listPosition: String,
        val variant: String,
        // NULL-Attribute
        val customerProcess: String? = null,
        val customerProcessVariants: List<String>? = null,
        val incidentType: String? = null,
        val planTitle: String? = null,
        val planId: String? = null,
        val tags: List<String>? = null,
        val kmtSegmentId: String? = null
    )
}
