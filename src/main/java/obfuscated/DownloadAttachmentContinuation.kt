/*
 * Defers downloading one attachment of the view model's message to a later suspend call.
 */
package obfuscated

class DownloadAttachmentContinuation(
    private val viewModel: PostBoxDetailViewModel,
    private val attachment : PostBoxDetailItem.Attachment
) {

    suspend fun run() {
        viewModel.repository.downloadAttachment(viewModel.messageId, attachment)
    }
}
