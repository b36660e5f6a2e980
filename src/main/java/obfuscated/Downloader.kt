/*
 * Downloads files into a Downloads folder in the app cache and opens them in an external viewer.
 * downloadPdf runs fetchToFile on the IO dispatcher. fetchToFile asks publicServices for the
 * response and streams its body into the cache file through writeStream. downloadPdf then switches
 * to Main to call openFile. openFile shares the file through a FileProvider URI, marks access
 * locked on authRepository before starting the activity, and turns failures into
 * OpenOrShareFileException.
 */
package obfuscated

import android.app.Application
import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Environment
import androidx.core.content.FileProvider
import de.talvovio.meincongstar.R
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@Singleton
class Downloader @Inject constructor(
    private val app: Application,
    private val publicServices: RemoteAuthDelegate,
    config: Config,
    private val authRepository: AuthRepository
) {
    companion object {
        const val NONE = 0
    }

    /**
     * A new File is built on each call, and the same fileName always maps to the same path, for
     * example cacheDir/Download/bill.pdf.
     */
    private fun getCacheFile(fileName: String) = File("${app.cacheDir}/${Environment.DIRECTORY_DOWNLOADS}", fileName)

    suspend fun downloadPdf(
        url: String,
        fileName: String,
        title: String
    ) {
        val mimeType = "application/pdf"
        withContext(Dispatchers.IO) {
            val targetFile = fetchToFile(
                AttachmentFile(url, mimeType, title),
                fileName
            )

            withContext(Dispatchers.Main) {
                openFile(targetFile, mimeType)
            }
        }
    }

    suspend fun fetchToFile(
        attachmentFile: AttachmentFile,
        fileName: String
    ) = withContext(Dispatchers.IO) {
        with(attachmentFile) {
            val response = publicServices.downloadFile(url)
            // use closes the response even when writeStream throws. The File returned is the path
            // that was just written.
            response.use { writeStream(getCacheFile(fileName), it.byteStream()) }
            return@withContext getCacheFile(fileName)
        }
    }

    @Throws(DownloadException::class)
    fun writeStream(
        outputFile: File,
        inputStream: java.io.InputStream
    ) {
        try {
            // Missing parent folders are created first. createNewFile leaves an existing file in
            // place, and FileOutputStream then truncates it, so a repeated download overwrites the
            // file.
            outputFile.parentFile?.run { mkdirs() }
            outputFile.createNewFile()
            FileOutputStream(outputFile).use {
                inputStream.copyTo(it)
            }
        } catch (exception: Exception) {
            // network failures get their own message
            val errorMsg = if (exception.javaClass.name.startsWith("java.net"))
                app.getString(R.string.error_downloading_file)
            else
                app.getString(R.string.error_generic_msg)
            throw DownloadException(exception, errorMsg)
        }
    }

    fun openFile(fileFromCacheDir: File, mimeType: String) {
        val uri = FileProvider.getUriForFile(app, "de.talvovio.meincongstar.fileprovider", fileFromCacheDir)
        val openIntent = Intent(Intent.ACTION_VIEW).apply {
            setDataAndType(uri, mimeType)
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
        // NEW_TASK is required because the activity is started from the Application context rather
        // than from an Activity.
        openIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            authRepository.setAccessLocked(true)
            app.startActivity(openIntent)
        } catch (exception: ActivityNotFoundException) {
            // For example, a last segment of bill.pdf gives ".pdf", and a segment without a dot
            // gives "unbekannt".
            val extension = if (uri.lastPathSegment?.contains(".", false) == false) "unbekannt" else ".${
                uri.lastPathSegment?.substringAfterLast(".")
            }"
            throw OpenOrShareFileException(app.getString(R.string.error_no_suitable_application_for_opening_available, extension))
        } catch (_: Exception) {
            throw OpenOrShareFileException(app.getString(R.string.error_generic_msg))
        }
    }
}
