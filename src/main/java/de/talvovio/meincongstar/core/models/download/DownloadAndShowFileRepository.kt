/*
 * Downloads a file from a URL, stores it in a downloads folder under the app cache, and opens it
 * with an external viewer. downloadAndOpenFile runs this chain on the io dispatcher: download,
 * then downloadFile (which uses writeToFile), then openOrShareFile. Each failure ends as a
 * DownloadException or an OpenOrShareFileException carrying a localized message. These two
 * exceptions are rethrown unchanged at each level, so the message chosen closest to the fault is
 * the one that survives.
 */
package de.talvovio.meincongstar.core.models.download

import android.app.Application
import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Environment
import androidx.core.content.FileProvider
import de.talvovio.meincongstar.R
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import kotlinx.coroutines.withContext
import obfuscated.AppDispatchers
import obfuscated.AvatarConfig
import okhttp3.ResponseBody
import javax.inject.Inject
import de.talvovio.meincongstar.shared.network.PublicServices

class DownloadAndShowFileRepository @Inject constructor(
    private val app: Application,
    private val publicServices: PublicServices,
    private val config: AvatarConfig,
) {

    companion object {
        private fun resolveCacheFile(repository: DownloadAndShowFileRepository, fileName: String): File {
            val cacheDir = repository.app.cacheDir
            // Example: fileName "bill.pdf" resolves to <cacheDir>/Download/bill.pdf. Reusing a
            // fileName targets the same file.
            return File("$cacheDir/${Environment.DIRECTORY_DOWNLOADS}", fileName)
        }
    }

    /**
     * Entrypoint for this repository. Download from [url], store to [Environment.DIRECTORY_DOWNLOADS], and
     * start appropriate app to handle content.
     */
    suspend fun downloadAndOpenFile(url: String, fileName: String) {
        // let's just assume all files downloaded through this method are PDF files
        val mimeType = "application/pdf"

        return withContext(AppDispatchers.io) {
            try {
                val download = publicServices.api.download(url, mimeType)
                val file = downloadFile(download, fileName)
                openOrShareFile(file, mimeType)
            } catch (e: Exception) {
                // Other errors, such as a failing API call, are wrapped in a generic download
                // error.
                if (e is DownloadException || e is OpenOrShareFileException) throw e
                throw DownloadException(app.getString(R.string.error_downloading_file), e)
            }
        }
    }

    /**
     * Pulls data from [responseBody] and writes it into file within
     * [cacheDir]/[Environment.DIRECTORY_DOWNLOADS] folder.
     */
    suspend fun downloadFile(
        responseBody: ResponseBody,
        fileName: String
    ) = withContext(AppDispatchers.io) {
        try {
            // apply returns the File itself once its content has been written.
            return@withContext resolveCacheFile(this@DownloadAndShowFileRepository, fileName).apply {
                // use closes the response body even when writing throws.
                responseBody.use { writeToFile(this, it.source().inputStream()) }
            }
        } catch (e: DownloadException) {
            // writeToFile already chose the message
            throw e
        } catch (ignore: IOException) {
            throw DownloadException(app.getString(R.string.error_downloading_file), ignore)
        } catch (ignore: Exception) {
            throw DownloadException(app.getString(R.string.error_generic_msg), ignore)
        }
    }

    fun openOrShareFile(file: File, mimeType: String) {
        // The authority is the applicationId followed by ".fileprovider". This call sits outside
        // the try below, so its exceptions propagate directly to the caller.
        val uri = FileProvider.getUriForFile(app, "${config.applicationId}.fileprovider", file)

        val intent = Intent(Intent.ACTION_VIEW)
        intent.setDataAndType(uri, mimeType)
        // The read grant lets the receiving app read the content URI. NEW_TASK is needed because
        // the activity is started from the Application context.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

        try {
            app.startActivity(intent)
        } catch (ignore: ActivityNotFoundException) {
            // Example: a last segment of "bill.pdf" gives ".pdf", while "bill" gives "unbekannt".
            // The result fills the placeholder in the error message.
            val files = if (uri.lastPathSegment?.contains(".") == false)
                "unbekannt" else ".${uri.lastPathSegment?.substringAfterLast('.')}"
            throw OpenOrShareFileException(
                app.getString(
                    R.string.error_no_suitable_application_for_opening_available,
                    files
                )
            )
        } catch (ignore: Exception) {
            throw OpenOrShareFileException(app.getString(R.string.error_generic_msg))
        }
    }

    fun writeToFile(file: File, inputStream: InputStream) {
        try {
            file.parentFile?.mkdirs()
            // createNewFile does nothing if the file already exists. FileOutputStream then
            // truncates it, so old content is replaced.
            file.createNewFile()
            FileOutputStream(file).use { out ->
                inputStream.copyTo(out)
            }
        } catch (e: Exception) {
            // check if it is an exception related to network
            if (e.javaClass.name.startsWith("java.net")) {
                throw DownloadException(app.getString(R.string.error_downloading_file), e)
            } else {
                throw DownloadException(app.getString(R.string.error_generic_msg), e)
            }
        }
    }

}
