/*
 * Fetches one message-board message detail for the current customer and contract and turns the
 * network DTO into the domain MessageBoardMessageDetail in one pass. invoke checks the IDs in the
 * repository's data store, reads them, calls the message board API, then maps each part of the
 * response. Dynamic content, legacy content and action each become null when the DTO lacks them.
 * Tracking data is always built, with missing strings and lists replaced by empty values.
 */
package obfuscated

import de.talvovio.meincongstar.core.network.mars.messageboard.MessageBoardMessageDetailDto

/**
 * Body of MessageBoardRepository.fetchMessageDetail(messageId).
 *
 * Requires customerId and contractId to be set, loads the message detail from the
 * API and maps the MessageBoardMessageDetailDto to MessageBoardMessageDetail inline.
 */
internal class FetchMessageDetailContinuation(
    private val repository: MessageBoardRepository,
    private val messageId: String,
) {

    suspend fun invoke(): MessageBoardMessageDetail {
        val storeInstruction = repository.systemDataStore
        // Runs before the two ID reads below, so those reads only happen once this check, labelled
        // by the message, has been made.
        storeInstruction.requireIds(
            "customerId and contractId must be set to request message detail"
        )
        val customerId = storeInstruction.customerId()
        val contractId = storeInstruction.contractId()

        // Suspends on the network call. Nothing here catches its errors, so any failure leaves
        // invoke without a result and reaches the caller.
        val dto = repository.messageBoardApi.getMessageDetail(
            customerId = customerId,
            contractId = contractId,
            messageID = messageId,
        )

        val mapper = repository.messageBoardDetailMapper

        val id = dto.id
        val title = dto.title
        val description = dto.description

        // -- Dynamic message content mapping --
        val dynamicDto = dto.dynamicMessageContent
        // Each nested section below is mapped independently, so a present dynamic block can still
        // have any mix of null background, USPs, price, data volume, promotion or speed.
        val dynamicContent = if (dynamicDto != null) {
            // Background image: optional, carries mimeType + url.
            val bgImage = dynamicDto.backgroundImage?.let {
                MessageBoardMessageDetail.Image2(mimeType = it.mimeType, url = it.url)
            }

            // USPs: list mapping from API type to domain type.
            val usps = dynamicDto.usps?.map { uspDto ->
                MessageBoardMessageDetail.DynamicMessageContent.Usp(
                    type = uspDto.type,
                    description = uspDto.description,
                    additionalDescription = uspDto.additionalDescription,
                )
            }

            // Price: recurring price breakdown.
            val price = dynamicDto.recurringPrice?.let {
                MessageBoardMessageDetail.DynamicMessageContent.Price(
                    durationLabel = it.durationLabel,
                    originalPrice = it.originalPrice,
                    chargedPrice = it.chargedPrice,
                )
            }

            // Data volume: actual + optional original, always incomingMessage=true.
            val dataVolume = dynamicDto.dataVolume?.let {
                // The actual volume is read without a null check, while the original volume below
                // is optional. A missing original leaves original null instead of copying actual.
                val actual = DataVolumeUiState.DataVolume(
                    amount = it.actual.amount,
                    unit = it.actual.unit,
                )
                val original = it.original?.let { orig ->
                    DataVolumeUiState.DataVolume(amount = orig.amount, unit = orig.unit)
                }
                DataVolumeUiState(
                    actual = actual,
                    original = original,
                    incomingMessage = true,
                )
            }

            // Promotion: shape mapped to an integer code.
            val promotion = dynamicDto.promotion?.let {
                // Matching is exact and case-sensitive. For example, "circle" or any unlisted
                // shape yields a null shape, and the promotion is still built.
                val shapeCode = when (it.shape) {
                    "CIRCLE" -> PromotionBubbleUiState.BubbleShape(3)
                    "CIRCLE_POINT_LOWER_LEFT" -> PromotionBubbleUiState.BubbleShape(2)
                    "CIRCLE_POINT_LOWER_RIGHT" -> PromotionBubbleUiState.BubbleShape(1)
                    else -> null
                }
                MessageBoardMessageDetail.DynamicMessageContent.Promotion(
                    prefix = it.prefix,
                    mainText = it.value,
                    suffix = it.suffix,
                    shape = shapeCode,
                )
            }

            // Transfer speed: format double to string (no decimals if whole, else 1 decimal).
            val speed = dynamicDto.transferSpeed?.let {
                val raw = it.maxDownload.amount
                // For example, 50.0 gives "50", 50.25 gives "50.3" and 7.5 gives "7.5".
                // String.format uses the default locale, so the decimal separator can be a comma,
                // as in "7,5".
                val formatted = if (isWholeNumber(raw)) {
                    String.format("%.0f", raw)
                } else {
                    String.format("%.1f", raw)
                }
                TransferSpeed(
                    amount = formatted,
                    unit = it.maxDownload.unit,
                )
            }

            MessageBoardMessageDetail.DynamicMessageContent(
                backgroundImage = bgImage,
                usps = usps,
                price = price,
                dataVolume = dataVolume,
                promotion = promotion,
                speed = speed,
            )
        } else {
            null
        }

        // -- Legacy message content mapping --
        val legacyDto = dto.legacyMessageContent
        val legacyContent = if (legacyDto != null) {
            val detailImage = legacyDto.detailImage?.let {
                MessageBoardMessageDetail.Image2(mimeType = it.mimeType, url = it.url)
            }
            MessageBoardMessageDetail.LegacyMessageContent(
                bodyHtml = legacyDto.bodyHtml,
                detailImage = detailImage,
            )
        } else {
            null
        }

        // -- Action mapping --
        val actionDto = dto.action
        val action = if (actionDto != null) {
            MessageBoardMessageDetail.Action(
                label = actionDto.label,
                url = actionDto.url,
            )
        } else {
            null
        }

        // -- Tracking data mapping --
        val trackingDto = dto.trackingData
        // incidentTypeOrCustomerProcess prefers customerProcess and falls back to incidentType,
        // which can itself be null. For example, customerProcess null and incidentType "X" gives
        // "X" here, while the customerProcess field below becomes "".
        val tracking = MessageBoardMessageDetail.TrackingData(
            templateName = trackingDto.templateName,
            listPosition = trackingDto.listPosition,
            variant = trackingDto.variant,
            incidentTypeOrCustomerProcess = trackingDto.customerProcess ?: trackingDto.incidentType,
            customerProcessVariants = trackingDto.customerProcessVariants ?: emptyList(),
            planId = trackingDto.planId ?: "",
            planTitle = trackingDto.planTitle ?: "",
            customerProcess = trackingDto.customerProcess ?: "",
            tags = trackingDto.tags ?: emptyList(),
            kmtSegmentId = trackingDto.kmtSegmentId ?: "",
        )

        // id, title and description pass through unchanged. Only the nested sections above are
        // transformed.
        return MessageBoardMessageDetail(
            id = id,
            title = title,
            description = description,
            dynamicMessageContent = dynamicContent,
            legacyMessageContent = legacyContent,
            action = action,
            trackingData = tracking,
        )
    }
}
