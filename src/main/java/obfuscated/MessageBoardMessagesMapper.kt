/*
 * Turns each API entry into a MessageBoardMessage, copying its text, text width, images, action
 * and badge. The tracking fields are renamed to teaser names.
 */
package obfuscated

import de.talvovio.meincongstar.core.network.mars.messageboard.MessageBoardMessageDto
import javax.inject.Inject

/**
 * Maps the message board list from the API to the app's messages; a missing list (the API may
 * answer null) is no messages. The tracking data's optional parts become empty values.
 */
class MessageBoardMessagesMapper @Inject constructor() {
    /**
     * map gives exactly one message per entry, in the API's order.
     */
    fun map(dto: List<MessageBoardMessageDto>?): List<MessageBoardMessage> = dto.orEmpty().map { message ->
        MessageBoardMessage(
            id = message.id,
            title = message.title,
            description = message.description,
            textMaxWidth = message.textMaxWidth,
            teaserImage = message.teaserImage?.let { MessageBoardMessage.Image(it.mimeType, it.url) },
            backgroundImage = message.backgroundImage?.let { MessageBoardMessage.Image(it.mimeType, it.url) },
            action = message.action?.let { MessageBoardMessage.Action(it.label, it.url) },
            badge = message.badge,
            trackingData = message.trackingData.let {
                // Uses the same renaming and empty fallbacks as MessageBoardDetailMapper, so a
                // message's tracking values match between the list and its detail.
                MessageBoardMessage.TrackingData(
                    teaserName = it.templateName,
                    teaserPlacement = it.listPosition,
                    teaserType = it.variant,
                    teaserContent = it.incidentType,
                    teaserProductId = it.planId ?: "",
                    teaserProductName = it.planTitle ?: "",
                    teaserBusinessCase = it.customerProcess ?: "",
                    teaserBusinessCaseVariant = it.customerProcessVariants.orEmpty(),
                    teaserTags = it.tags.orEmpty(),
                    teaserKmtSegmentId = it.kmtSegmentId ?: "",
                )
            },
        )
    }
}
