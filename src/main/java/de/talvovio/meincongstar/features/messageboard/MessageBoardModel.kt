/*
 * Fetches message board content from the protected API for the stored customer and contract, and
 * turns the network responses into the app's MessageBoardMessage and MessageBoardMessageDetail
 * models. Both suspend functions switch to Dispatchers.IO, check the ids through systemDataStore,
 * call the API and copy the fields across. Nested parts that are absent in a response stay null.
 * The list call turns any exception into an empty list, while the detail call has no catch.
 * Clearing is handed to wipeDataModel.
 */
package de.talvovio.meincongstar.features.messageboard

import de.talvovio.meincongstar.core.SystemDataStore
import de.talvovio.meincongstar.core.models.wipe.WipeDataModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import obfuscated.MessageBoardMessage
import obfuscated.MessageBoardMessageDetail
import de.talvovio.meincongstar.shared.network.ProtectedServices
import obfuscated.Wipeable
import obfuscated.cf
import obfuscated.hk4
import obfuscated.u12

@cf
@hk4
class MessageBoardModel @u12 constructor(
    private val protectedServices: ProtectedServices,
    private val systemDataStore: SystemDataStore,
    private val wipeDataModel: WipeDataModel
) : Wipeable {

    /**
     * Returns a List<MessageBoardMessage> with one entry per API item, in API order. Callers
     * cannot tell an empty board from a failed request.
     */
    suspend fun getMessageBoardMessages() = withContext(Dispatchers.IO) {
        // Any failure while loading or mapping yields an empty list.
        return@withContext try {
            // This check sits inside the try. If the ids are missing and requireIds throws, the
            // caller gets an empty list instead of an exception.
            systemDataStore.requireIds("customerId and contractId must be set to request messages")

            protectedServices.api.messageBoardMessages(
                customerId = systemDataStore.customerId(),
                contractId = systemDataStore.contractId()
            ).map {
                // Copies id, title, description and textMaxWidth directly. Teaser image,
                // background image and action are built only when present and stay null otherwise.
                MessageBoardMessage(
                    id = it.id,
                    title = it.title,
                    description = it.description,
                    teaserImage = it.teaserImage?.let { image ->
                        MessageBoardMessage.Image(image.mimeType, image.url)
                    },
                    backgroundImage = it.backgroundImage?.let { image ->
                        MessageBoardMessage.Image(image.mimeType, image.url)
                    },
                    action = it.action?.let { action ->
                        MessageBoardMessage.Action(action.label, action.url)
                    },
                    textMaxWidth = it.textMaxWidth
                )
            }
        } catch (e: Exception) {
            emptyList()
        }
    }

    /**
     * Loads one message by messageId. Unlike getMessageBoardMessages there is no try, so missing
     * ids or API failures reach the calling coroutine as exceptions.
     */
    suspend fun getMessageBoardMessageDetail(messageId: String) = withContext(Dispatchers.IO) {
        systemDataStore.requireIds("customerId and contractId must be set to request message detail")

        // The arguments are positional here, in the order customerId, contractId, messageId.
        val message = protectedServices.api.messageBoardMessageDetail(
            systemDataStore.customerId(), systemDataStore.contractId(), messageId
        )

        return@withContext MessageBoardMessageDetail(
            id = message.id,
            title = message.title,
            description = message.description,
            legacyMessageContent = message.legacyMessageContent?.let {
                // Legacy and dynamic content are mapped independently, and the code does not
                // require exactly one of them to be present.
                MessageBoardMessageDetail.LegacyMessageContent(
                    bodyHtml = it.bodyHtml,
                    detailImage = it.detailImage?.let { image ->
                        MessageBoardMessageDetail.Image(image.mimeType, image.url)
                    }
                )
            },
            dynamicMessageContent = message.dynamicMessageContent?.let {
                // Null usps stay null rather than becoming an empty list, and each usp is copied
                // field by field. In dataVolume, actual is read unconditionally while original is
                // mapped only when present. A data volume without an original therefore gives a
                // DataVolume whose original is null.
                MessageBoardMessageDetail.DynamicMessageContent(
                    backgroundImage = it.backgroundImage?.let { image ->
                        MessageBoardMessageDetail.Image(image.mimeType, image.url)
                    },
                    usps = it.usps?.map { usp ->
                        MessageBoardMessageDetail.DynamicMessageContent.Usp(
                            type = usp.type,
                            description = usp.description,
                            additionalDescription = usp.additionalDescription
                        )
                    },
                    recurringPrice = it.recurringPrice?.let { price ->
                        MessageBoardMessageDetail.DynamicMessageContent.Price(
                            durationLabel = price.durationLabel,
                            originalPrice = price.originalPrice,
                            chargedPrice = price.chargedPrice
                        )
                    },
                    dataVolume = it.dataVolume?.let { dataVolume ->
                        MessageBoardMessageDetail.DynamicMessageContent.DataVolume(
                            actual = MessageBoardMessageDetail.DynamicMessageContent.DataVolume.Volume(
                                dataVolume.actual.amount, dataVolume.actual.unit
                            ),
                            original = dataVolume.original?.let { original ->
                                MessageBoardMessageDetail.DynamicMessageContent.DataVolume.Volume(
                                    original.amount, original.unit
                                )
                            })
                    }
                )
            },
            action = message.action?.let {
                MessageBoardMessageDetail.Action(label = it.label, url = it.url)
            }
        )
    }

    /**
     * This is the Wipeable clearing hook. It only asks wipeDataModel to wipe the "/messages" path
     * and does not touch systemDataStore.
     */
    override fun clearMessages() {
        wipeDataModel.wipe("/messages")
    }
}
