/*
 * Holds a full postbox message with its body and a nullable list of attachments.
 */
package de.talvovio.meincongstar.features.postbox.mars

import androidx.annotation.Keep
import org.threeten.bp.ZonedDateTime

@Keep
data class PostBoxMessageDetailDto(
    val id: String,
    val date: ZonedDateTime,
    val subject: String,
    val body: String,
    val attachments: List<PostBoxAttachmentDto>?
) {
    @Keep
    data class PostBoxAttachmentDto(
        val id: String,
        val fileName: String,
        val mimeType: String,
        val fileSize: Int
    )
}
