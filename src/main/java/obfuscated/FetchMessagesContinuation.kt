/*
 * Loads message board messages for the stored customer and contract and converts each API item
 * into a MessageBoardMessage, filling defaults for absent tracking fields.
 */
package obfuscated

internal class FetchMessagesContinuation(
    private val repository: MessageBoardRepository,
    private val cacheControl: String?
) {
    /**
     * Suspends while the API call runs; the result keeps the order of the API list, and an empty
     * response gives an empty list.
     */
    public suspend fun invoke(): List<MessageBoardMessage> {
        // Must run before the ids are read, so a request is never sent without both ids; the text
        // is the failure message.
        repository.systemDataStore.requireIds("customerId and contractId must be set to request messages")
        val customerId = repository.systemDataStore.customerId()
        val contractId = repository.systemDataStore.contractId()
        // cacheControl is passed through unchanged and may be null.
        val messages = repository.messageBoardApi.getMessages(
            customerId, contractId, cacheControl
        )
        return messages.map {
            // Optional images and action stay null when absent. In tracking data, customerProcess
            // falls back to incidentType, missing strings become "" and missing lists become
            // empty; contractRatePlan also reads customerProcess.
            MessageBoardMessage(
                id = it.id,
                title = it.title,
                description = it.description,
                textMaxWidth = it.textMaxWidth,
                teaserImage = it.teaserImage?.let { MessageBoardMessage.Image2(it.mimeType, it.url) },
                backgroundImage = it.backgroundImage?.let { MessageBoardMessage.Image2(it.mimeType, it.url) },
                action = it.action?.let { MessageBoardMessage.Action(it.label, it.url) },
                badge = it.badge,
                trackingData = MessageBoardMessage.TrackingData(
                    templateName = it.trackingData.templateName,
                    listPosition = it.trackingData.listPosition,
                    variant = it.trackingData.variant,
                    customerProcess = it.trackingData.customerProcess ?: it.trackingData.incidentType,
                    customerProcessVariants = it.trackingData.customerProcessVariants ?: emptyList(),
                    contractCategoryRatePlanId = it.trackingData.planId ?: "",
                    contractCategoryRatePlanTitle = it.trackingData.planTitle ?: "",
                    contractRatePlan = it.trackingData.customerProcess ?: "",
                    contractRatePlanVariants = it.trackingData.tags ?: emptyList(),
                    contractSegment = it.trackingData.kmtSegmentId ?: ""
                )
            )
        }
    }
}
