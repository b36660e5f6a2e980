package obfuscated

import de.talvovio.meincongstar.R
import java.util.concurrent.CancellationException

internal suspend fun downloadAndShowAttachmentSuspend(
    dependencies: ShowFileDependencies,
    messageId: String,
    attachment: AttachmentInfo,
) {
    try {
        val attachmentDto = dependencies.protectedServices.api.fetchAttachment(
            dependencies.authRepository.accessToken.current(),
            messageId,
            attachment.id,
        )
        val file = dependencies.downloadAndShowFileRepository.fetchToFile(attachmentDto, attachment.fileName)
        // The file is always opened as a PDF, whatever the attachment's file name says.
        dependencies.downloadAndShowFileRepository.openFile(file, "application/pdf")
    } catch (e: Exception) {
        // Cancellation, download and open errors are rethrown unchanged so their type survives.
        // Any other failure is wrapped with the generic attachment message.
        if (e is CancellationException || e is DownloadException || e is OpenOrShareFileException) {
            throw e
        } else {
            throw DownloadException(
                exception = e,
                userFriendlyMessage = dependencies.resources.getString(R.string.postbox_attachment_error),
            )
        }
    }
}
