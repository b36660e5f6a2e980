/*
 * Builds a MessageBoardMessageDetail from the network DTO in one pass. Each nested optional block
 * is copied only when it is present, and absent tracking strings become empty ones. A null DTO
 * makes checkNotNull throw IllegalStateException before any mapping starts.
 */
package obfuscated

import de.talvovio.meincongstar.core.network.mars.messageboard.MessageBoardMessageDetailDto
import javax.inject.Inject

/**
 * Maps a message's detail from the API to the app's model. The dynamic content, the legacy (HTML)
 * content and the action are each optional. A promotion shape the app does not know gives no
 * shape; a transfer speed prints without decimals when whole, else with one (50.0 -> "50").
 */
class MessageBoardDetailMapper @Inject constructor() {
    fun map(dto: MessageBoardMessageDetailDto?): MessageBoardMessageDetail {
        checkNotNull(dto) { "message board detail without body" }
        return MessageBoardMessageDetail(
            id = dto.id,
            title = dto.title,
            description = dto.description,
            dynamicMessageContent = dto.dynamicMessageContent?.let { content ->
                MessageBoardMessageDetail.DynamicMessageContent(
                    backgroundImage = content.backgroundImage?.let { MessageBoardMessageDetail.Image(it.mimeType, it.url) },
                    usps = content.usps?.mapTo(ArrayList()) {
                        // Keeps the list's order; an absent usps list stays null rather than
                        // becoming empty.
                        MessageBoardMessageDetail.DynamicMessageContent.Usp(it.type, it.description, it.additionalDescription)
                    },
                    recurringPrice = content.recurringPrice?.let {
                        // Duration label and both prices are passed through unchanged, with no
                        // formatting.
                        MessageBoardMessageDetail.DynamicMessageContent.Price(it.durationLabel, it.originalPrice, it.chargedPrice)
                    },
                    dataVolume = content.dataVolume?.let { volume ->
                        DataVolumeUiState(
                            actual = DataVolumeUiState.Range(volume.actual.unit, volume.actual.amount, volume.actual.amount),
                            original = volume.original?.let { DataVolumeUiState.Range(it.unit, it.amount, it.amount) },
                            incomingMessage = true,
                        )
                    },
                    promotion = content.promotion?.let {
                        // The shape must match an enum name exactly, including case; a name that
                        // differs only in case gives a null shape.
                        MessageBoardMessageDetail.DynamicMessageContent.Promotion(
                            it.prefix, it.value, it.suffix, BubbleShape.entries.firstOrNull { shape -> shape.name == it.shape },
                        )
                    },
                    transferSpeed = content.transferSpeed?.let {
                        // amount is a Double, so amount % 1.0 is zero only when it has no
                        // fractional part.
                        val amount = it.maxDownload.amount
                        // For example, 50.0 leaves remainder 0 and prints "50", while 12.34 prints
                        // "12.3". String.format uses the default locale, so the decimal separator
                        // may be a comma.
                        TransferSpeed(
                            amount = if (amount % 1.0 == 0.0) String.format("%.0f", amount) else String.format("%.1f", amount),
                            unit = it.maxDownload.unit,
                        )
                    },
                )
            },
            legacyMessageContent = dto.legacyMessageContent?.let { legacy ->
                MessageBoardMessageDetail.LegacyMessageContent(
                    legacy.bodyHtml,
                    legacy.detailImage?.let { MessageBoardMessageDetail.Image(it.mimeType, it.url) },
                )
            },
            action = dto.action?.let { MessageBoardMessageDetail.Action(it.label, it.url) },
            trackingData = dto.trackingData.let {
                // The API's fields are renamed to teaser names: templateName becomes teaserName,
                // listPosition becomes teaserPlacement, variant becomes teaserType and
                // incidentType becomes teaserContent. The optional product, business case and
                // segment fields fall back to empty strings, and the lists fall back to empty
                // lists, so none of these tracking values is null.
                MessageBoardMessageDetail.TrackingData(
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
