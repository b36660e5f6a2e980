/*
 * Summary of a postbox message: id, timestamp and subject, without body or attachments.
 */
package de.talvovio.meincongstar.core.network.mars.postbox

import androidx.annotation.Keep
import java.time.ZonedDateTime

@Keep
data class PostBoxMessageDto(
    val id: String,
    val date: ZonedDateTime,
    val subject: String
)
