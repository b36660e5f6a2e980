/*
 * Downloads files into the app's cache directory and hands them to another app for viewing. Both
 * download paths end in writeStreamToFile: the suspend one takes a response body, and the Rx one
 * takes a stream of Retrofit results. Download failures surface as DownloadException with a
 * localized message. openOrShareFile then exposes a written file through a FileProvider and
 * launches a view intent, turning launch failures into OpenOrShareFileException.
 */
package de.talvovio.meincongstar.shared

import android.app.Application
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Environment

import androidx.annotation.StringRes
import androidx.core.content.FileProvider

import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.core.models.download.DownloadException
import de.talvovio.meincongstar.core.models.download.OpenOrShareFileException
import de.talvovio.meincongstar.shared.network.PublicServices
import obfuscated.AppDispatchers

import java.io.File
import java.io.IOException
import java.io.InputStream
import java.net.URL

import javax.inject.Inject

import kotlinx.coroutines.withContext

import okhttp3.ResponseBody

import retrofit2.adapter.rxjava.Result

import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

open class DownloadAndShowFileModel @Inject constructor(
    private val app: Application,
    private val publicServices: PublicServices
) {

    /**
     * Files go to the Download subfolder of the cache directory, for example
     * cacheDir/Download/bill.pdf. A second download with the same name writes over the first.
     */
    private fun buildCacheFile(fileName: String) =
        File(app.cacheDir.toString() + "/" + Environment.DIRECTORY_DOWNLOADS, fileName)

    @Throws(OpenOrShareFileException::class)
    private fun startActivityOrFail(uri: Uri, intent: Intent, @StringRes errorMsgRes: Int) {
        try {
            app.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            // The extension is taken from the URI's last path segment for the error text. For
            // "bill.pdf" it is ".pdf", and for "a.tar.gz" only ".gz". A segment without a dot gets
            // the fixed fallback label instead.
            val extension = if(uri.lastPathSegment?.contains(".") == false) "unbekannt" else ".${uri.lastPathSegment?.takeLastWhile { it != '.' }}"
            val errorMsg = app.getString(errorMsgRes, extension)
            throw OpenOrShareFileException(errorMsg)
        } catch (e: Exception) {
            if (e is OpenOrShareFileException) throw e
            throw OpenOrShareFileException(app.getString(R.string.error_generic_msg))
        }
    }

    /**
     * Runs on the network dispatcher; a DownloadException from writing passes as is, another
     * IOException maps to the download-error message, anything else to the generic one.
     */
    open suspend fun downloadFile(responseBody: ResponseBody, fileName: String) = withContext(AppDispatchers.network) {
        return@withContext try {
            writeStreamToFile(responseBody.byteStream(), buildCacheFile(fileName))
        } catch (t: Throwable) {
            // An Error that is not an Exception becomes a null cause, because of the safe cast.
            throw when (t) {
                is DownloadException -> t
                is IOException -> DownloadException(app.getString(R.string.error_downloading_file), t as? Exception)
                else -> DownloadException(app.getString(R.string.error_generic_msg), t as? Exception)
            }
        }
    }

    open fun downloadFromUrl(url: URL, fileName: String, mimeType: String): Observable<File> =
        downloadFile(publicServices.getFile(url.toString(), mimeType), fileName)

    open fun downloadFile(
        observable: Observable<Result<ResponseBody>>,
        fileName: String
    ): Observable<File> =
        observable
            .subscribeOn(Schedulers.io())
            .flatMap { result ->
                val e = result.error()
                val response = result.response()
                val body = response?.body()
                // A successful response with a body proceeds to the write. A 200 with a null body,
                // or a failure that is not an IOException, gives the generic message. An
                // unsuccessful HTTP status such as 404, or a network IOException, gives the
                // download-error message.
                when {
                    response != null && response.isSuccessful && body != null -> Observable.just(body)
                    (response == null || response.isSuccessful) && e !is IOException -> Observable.error(
                        DownloadException(app.getString(R.string.error_generic_msg), null)
                    )
                    else -> Observable.error(DownloadException(app.getString(R.string.error_downloading_file), null))
                }
            }
            .map { responseBody ->
                writeStreamToFile(
                    responseBody.byteStream(),
                    buildCacheFile(fileName)
                )
            }
            .observeOn(AndroidSchedulers.mainThread())

    @Throws(OpenOrShareFileException::class)
    open fun openOrShareFile(file: File, mimeType: String) {
        // The authority must match a FileProvider declared for the app. The file must also lie in
        // one of that provider's configured paths.
        val uri = FileProvider.getUriForFile(
            app,
            "de.talvovio.meincongstar.fileprovider",
            file
        )
        val intent = Intent(Intent.ACTION_VIEW)
        intent.setDataAndType(uri, mimeType)
        // The read grant lets the receiving app open the content URI. NEW_TASK is needed because
        // the activity is started from the Application context, not from an Activity.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivityOrFail(uri, intent, R.string.error_no_suitable_application_for_opening_available)
    }

    @Throws(DownloadException::class)
    open fun writeStreamToFile(inputStream: InputStream, outputFile: File): File {
        return try {
            // The parent folder and the file are created first. The output stream then truncates
            // any existing content, and use closes both streams even when the copy fails.
            outputFile.parentFile?.mkdirs()
            outputFile.createNewFile()
            outputFile.outputStream().use { output ->
                inputStream.use { input -> input.copyTo(output) }
            }
            outputFile
        } catch (e: Exception) {
            // Exceptions from the java.net package, such as SocketTimeoutException, count as
            // download errors. All other exceptions, such as a FileNotFoundException from java.io,
            // get the generic message.
            val isDownloadError = e::class.java.name.startsWith("java.net")
            throw if (isDownloadError) DownloadException(app.getString(R.string.error_downloading_file), e)
            else DownloadException(app.getString(R.string.error_generic_msg), e)
        }
    }
}
