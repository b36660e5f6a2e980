package de.talvovio.meincongstar.features.postbox

import android.content.res.Resources
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.core.models.download.DownloadAndShowFileRepository
import de.talvovio.meincongstar.core.models.download.DownloadException
import de.talvovio.meincongstar.core.models.download.OpenOrShareFileException
import de.talvovio.meincongstar.core.SystemDataStore
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import obfuscated.BillDateFormatter
import javax.inject.Inject
import javax.inject.Singleton
import obfuscated.PostBoxMessage
import de.talvovio.meincongstar.shared.network.ProtectedServices

/**
 * This repository is used to communicate with the postbox API.
 *
 * @property systemDataStore used to get the customer id
 * @property protectedServices used to communicate with the API
 */
@Singleton
class PostBoxRepository @Inject constructor(
    private val systemDataStore: SystemDataStore,
    private val protectedServices: ProtectedServices,
    private val downloadAndShowFileRepository: DownloadAndShowFileRepository,
    private val resources: Resources
) {

    /**
     * This will download the attachment and display it with an appropriate app.
     *
     * @param messageId identifies the message that contains the attachment
     * @param attachment contains the information of the attachment
     */
    suspend fun downloadAndShowAttachment(
        messageId: String,
        attachment: PostBoxMessage.PostBoxAttachment
    ) {
        // Network and file work run on the IO dispatcher so callers may invoke this from the main
        // thread.
        withContext(Dispatchers.IO) {
            try {
                val customerId = systemDataStore.getCustomerId()
                val response = protectedServices.getPostBoxPdf(
                    customerId,
                    messageId,
                    attachment.id
                )

                val file = downloadAndShowFileRepository.downloadFile(
                    response, attachment.name
                )

                // The attachment is always opened as a PDF, whatever the file name says.
                downloadAndShowFileRepository.openOrShareFile(file, "application/pdf")
            } catch (exception: Exception) {
                // Exceptions from download or open already carry their own meaning and are
                // rethrown as they are; any other failure, including the API call, becomes a
                // DownloadException with the generic attachment error text and the cause kept.
                val e = exception
                if (
                    e is CancellationException ||
                    e is DownloadException ||
                    e is OpenOrShareFileException
                ) {
                    throw e
                } else {
                    throw DownloadException(
                        resources.getString(R.string.postbox_attachment_error), e
                    )
                }
            }
        }
    }

    /**
     * Downloads a message and parses its date as well as attachment size for detail.
     *
     * @return a [PostBoxMessage]
     */
    suspend fun getPostBoxMessage(messageId: String): PostBoxMessage {
        return withContext(Dispatchers.IO) {
            val customerId = systemDataStore.getCustomerId()
            // Fails with IllegalStateException before any request when no customer id is stored,
            // rather than calling the API with an empty id.
            check(customerId.isNotEmpty()) { "customerId cannot be null or empty when loading postbox message" }
            protectedServices.getPostBoxMessage(customerId, messageId).run {
                // A message without attachments gets an empty list instead of null, so callers
                // need no null check.
                PostBoxMessage(
                    id,
                    BillDateFormatter.formatDate(date),
                    subject,
                    body,
                    attachments?.map { attachmentDto ->
                        PostBoxMessage.PostBoxAttachment(
                            id = attachmentDto.id,
                            name = attachmentDto.fileName,
                            size = "${attachmentDto.fileSize / 1024} KB"
                        )
                    } ?: emptyList()
                )
            }
        }
    }

    /**
     * Downloads messages and parses their dates for detail.
     *
     * @return a list of [PostBoxMessage]
     */
    suspend fun getPostBoxMessages(): List<PostBoxMessage> {
        return withContext(Dispatchers.IO) {
            val customerId = systemDataStore.getCustomerId()
            // Same precondition as for a single message: an empty customer id stops the load with
            // IllegalStateException.
            check(customerId.isNotEmpty()) { "customerId cannot be null or empty when loading postbox messages" }
            protectedServices.getPostBoxMessages(customerId).map { messageDto ->
                with(messageDto) {
                    // Only id, formatted date and subject are kept for the list; the body is
                    // loaded later per message.
                    PostBoxMessage(
                        id = id,
                        date = BillDateFormatter.formatDate(date),
                        subject = subject
                    )
                }
            }
        }
    }
}
