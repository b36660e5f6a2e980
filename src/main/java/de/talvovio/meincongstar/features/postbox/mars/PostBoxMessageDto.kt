/*
 * Holds a postbox message's id, zoned date and subject, without its body or attachments.
 */
package de.talvovio.meincongstar.features.postbox.mars

import androidx.annotation.Keep
import org.threeten.bp.ZonedDateTime

@Keep
data class PostBoxMessageDto(
    val id: String,
    val date: ZonedDateTime,
    val subject: String
)
