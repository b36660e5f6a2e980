/*
 * Builds a suspend block that, when run in a coroutine, gets its target from downloadFileBody and
 * copies the response body stream into it, so nothing is written until the block runs.
 */
package obfuscated

import de.talvovio.meincongstar.R
import java.io.File
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import okhttp3.ResponseBody

// Stores the response body in a new file and returns that file.
internal fun DownloadAndShowFileRepository.downloadFileBlock(
    fileName: String,
    responseBody: ResponseBody,
): suspend CoroutineScope.() -> File = {
    try {
        val file = downloadFileBody(fileName)
        writeToFile(file, responseBody.source().inputStream())
        file
    } catch (e: IOException) {
        // The IOException branch must stay before the general Exception branch, so I/O failures
        // get the download message and any other failure the generic one.
        throw DownloadException(e, context.getString(R.string.error_downloading_file))
    } catch (e: Exception) {
        throw DownloadException(e, context.getString(R.string.error_generic_msg))
    }
}
