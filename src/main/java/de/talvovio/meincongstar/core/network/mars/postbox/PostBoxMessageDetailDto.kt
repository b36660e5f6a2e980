/*
 * Holds one full postbox message: timestamp, subject, body and a nullable attachment list.
 */
package de.talvovio.meincongstar.core.network.mars.postbox

import androidx.annotation.Keep
import java.time.ZonedDateTime

@Keep
data class PostBoxMessageDetailDto(
    val id: String,
    val date: ZonedDateTime,
    val subject: String,
    val body: String,
    val attachments: List<PostBoxAttachmentDto>?
) {
    /**
     * Attachments carry metadata only, not file content.
     */
    @Keep
    data class PostBoxAttachmentDto(
        val id: String,
        val fileName: String,
        val fileSize: Int
    )
}
