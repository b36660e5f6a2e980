/*
 * Fetches an attachment through the API, saves it under the given file name and opens it with the
 * given MIME type.
 */
package obfuscated

import de.talvovio.meincongstar.R

internal suspend fun Downloader.downloadAndOpenFile(url: String, authorization: String, mimeType: String, fileName: String) {
    try {
        val attachmentFile: AttachmentFile = publicServices.api.fetchAttachment(url, mimeType, authorization)
        val file = fetchToFile(attachmentFile, fileName)
        openFile(file, mimeType)
    } catch (ex: Exception) {
        // A DownloadException or OpenOrShareFileException is rethrown unchanged. Any other
        // Exception is wrapped in a DownloadException with a localized message.
        throw if (ex is DownloadException || ex is OpenOrShareFileException) ex
        else DownloadException(ex, app.getString(R.string.error_downloading_file))
    }
}
