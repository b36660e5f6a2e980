/*
 * Loads postbox messages for the stored customer ID from the protected service and maps them into
 * list items or a detail model with formatted dates. It also downloads an attachment and hands the
 * local file to the download repository for opening or sharing. Each public method runs its work
 * on the IO dispatcher, so callers may suspend from the main thread. Attachment failures reach
 * callers as DownloadException unless they already are download, open or cancellation errors.
 */
package de.talvovio.meincongstar.features.postbox

import android.content.res.Resources
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.core.models.download.DownloadAndShowFileRepository
import de.talvovio.meincongstar.core.models.download.DownloadException
import de.talvovio.meincongstar.core.models.download.OpenOrShareFileException
import de.talvovio.meincongstar.core.models.oauth.AuthModel
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.withContext
import obfuscated.AppDispatchers
import obfuscated.DateUtils
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import obfuscated.PostBoxListItem
import obfuscated.PostBoxMessage
import obfuscated.PostBoxMessage.PostBoxAttachment
import de.talvovio.meincongstar.shared.network.ProtectedServices
import javax.inject.Singleton

@Singleton
class PostBoxModel @Inject constructor(
    private val authModel: AuthModel,
    private val protectedServices: ProtectedServices,
    private val downloadAndShowFileRepository: DownloadAndShowFileRepository,
    private val resources: Resources,
) {

    /**
     * Get all postbox messages
     */
    suspend fun getPostBoxMessages() = withContext(AppDispatchers.io) {
        val customerId = authModel.systemDataStore.getCustomerId()
        // check throws IllegalStateException before any network call when no customer ID is
        // stored.
        check(customerId.isNotEmpty()) { "customerId cannot be null or empty when loading postbox messages" }

        val response = protectedServices.protectedService.getPostBoxMessages(customerId)

        // Each response entry becomes one list item in the same order, keeping only id, formatted
        // date and subject.
        response.map { postBoxMessage ->
            PostBoxListItem(
                id = postBoxMessage.id,
                date = DateUtils.formatDate(postBoxMessage.date),
                subject = postBoxMessage.subject,
            )
        }
    }

    /**
     * Loads one message with body and attachments and needs the same non-empty customer ID as the
     * list call.
     */
    suspend fun getPostBoxMessage(messageId: String) = withContext(AppDispatchers.io) {
        val customerId = authModel.systemDataStore.getCustomerId()
        check(customerId.isNotEmpty()) { "customerId cannot be null or empty when loading postbox message" }

        val response =
            protectedServices.protectedService.getPostBoxMessageDetail(customerId, messageId)

        PostBoxMessage(
            id = response.id,
            date = DateUtils.formatDate(response.date),
            subject = response.subject,
            body = response.body,
            attachments = response.attachments?.map { attachment ->
                PostBoxAttachment(
                    id = attachment.id,
                    fileName = attachment.fileName,
                    mimeType = attachment.mimeType,
                    fileSize = "${attachment.fileSize / 1024} KB",
                )
            } ?: listOf(),
        )
    }

    /**
     * Downloads an attachment of a postbox message and opens it. Any failure other
     * than a DownloadException, OpenOrShareFileException or cancellation is wrapped in a DownloadException.
     */
    suspend fun downloadAndShowAttachment(messageId: String, attachment: PostBoxAttachment) {
        withContext(AppDispatchers.io) {
            try {
                val customerId = authModel.systemDataStore.getCustomerId()
                val response = protectedServices.protectedService.getDownloadTicket(
                    customerId = customerId,
                    messageId = messageId,
                    attachmentId = attachment.id,
                )
                val localFile = downloadAndShowFileRepository.downloadFile(
                    fileDownload = response,
                    suggestedName = attachment.fileName,
                )
                // Opening only happens once the download returned a local file, and the MIME type
                // passed is fixed to PDF rather than taken from attachment.mimeType.
                downloadAndShowFileRepository.openOrShareFile(
                    localFile = localFile,
                    mimeType = "application/pdf",
                )
            } catch (e: Exception) {
                // download and open errors are rethrown unchanged
                if (e is CancellationException || e is DownloadException || e is OpenOrShareFileException) {
                    // Rethrowing CancellationException keeps coroutine cancellation from being
                    // reported as a download error.
                    throw e
                }
                // Other exceptions get a localized message and are kept as the cause.
                val message = resources.getString(R.string.postbox_attachment_error)
                throw DownloadException(message, e)
            }
        }
    }
}
