package de.talvovio.meincongstar.core.models.download

import android.app.Application
import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Environment

import androidx.core.content.FileProvider

import de.talvovio.meincongstar.R

import java.io.File
import java.io.IOException
import java.io.InputStream
import java.net.URL

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import obfuscated.ApiResult
import obfuscated.AppConfig
import obfuscated.PublicServicesApi

import okhttp3.ResponseBody

import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class DownloadAndShowFileModel @Inject constructor(
    private val app: Application,
    private val publicServices: PublicServicesApi,
    private val config: AppConfig
) {

    companion object {
        /**
         * This is an extension on the model, so it needs an instance for app. For example,
         * "bill.pdf" resolves to <cacheDir>/Download/bill.pdf.
         */
        fun DownloadAndShowFileModel.getDownloadFile(fileName: String) =
            File("${app.cacheDir}/${Environment.DIRECTORY_DOWNLOADS}", fileName)
    }

    /**
     * @param responseBody the body of the response which includes the file to be downloaded
     * @param fileName the name of the file to write the content into
     * @return The file is saved to the app-local directory
     * @throws DownloadException
     */
    @Throws(DownloadException::class)
    suspend fun downloadFile(
        responseBody: ResponseBody,
        fileName: String
    ): File = withContext(Dispatchers.IO) {

        try {

            val downloadFile = getDownloadFile(fileName)
            writeStreamToFile(downloadFile, responseBody.byteStream())
            downloadFile
        } catch (e: Throwable) {
            // A DownloadException from writeStreamToFile passes as is. An IOException gets the
            // download error message; any other Throwable is replaced by one carrying the generic
            // message.
            if (e is DownloadException) {
                throw e
            } else if (e is IOException) {
                throw DownloadException(app.getString(R.string.error_downloading_file))
            } else {
                throw DownloadException(app.getString(R.string.error_generic_msg))
            }
        }
    }

    fun downloadPdf(url: URL, fileName: String) =
        saveResponsesAsFiles(publicServices.download(url.toString(), "application/pdf"), fileName)

    /**
     * Copies the file from the server to local file placed in a subfolder of the apps cache
     * directory
     * @param fileName the local file name that should be used for the download.
     * @return the local reference to the file compare [getDownloadFile]
     */
    fun saveResponsesAsFiles(
        observable: Observable<ApiResult<ResponseBody>>,
        fileName: String
    ): Observable<File> =
        observable
            .subscribeOn(Schedulers.io())
            .flatMap { downloadResult ->
                // If [response] is not null and successful, we have received a file to save
                val response = downloadResult.response
                val exception = downloadResult.error

                // The body is checked for null here, which is what makes the !! below safe.
                if (response != null && response.raw().isSuccessful && response.body() != null) {
                    Observable.just(response.body()!!)
                } else if (response != null && !response.raw()
                        .isSuccessful || exception is IOException
                ) {
                    // In case of one of those exceptions, we encountered a problem downloading the file
                    Observable.error(DownloadException(app.getString(R.string.error_downloading_file)))
                } else {
                    // In case of no response and no exception, we got a problem. Not sure what, but a problem
                    Observable.error(
                        DownloadException(
                            app.getString(
                                R.string.error_generic_msg
                            )
                        )
                    )
                }
            }
            .map { body -> body.use { responseBody ->
                val downloadFile = getDownloadFile(fileName)
                // This runs on the io scheduler because observeOn comes after it. Only the
                // resulting File is delivered on the main thread.
                writeStreamToFile(downloadFile, responseBody.byteStream())
                downloadFile
            } }
            .observeOn(AndroidSchedulers.mainThread())

    /**
     * Opens an Intent that resolves to a default application to be used for opening a PDF document.
     */
    @Throws(OpenOrShareFileException::class)
    fun openOrShareFile(file: File) {
        // The authority must match the FileProvider declared as "<applicationId>.fileprovider", or
        // no content URI can be built.
        val fileUri = FileProvider.getUriForFile(
            app,
            "${config.applicationId}.fileprovider",
            file
        )
        val openIntent = Intent(Intent.ACTION_VIEW)
        openIntent.setDataAndType(fileUri, "application/pdf")
        // The viewer app gets temporary read access to the content URI. Without this flag it could
        // not open the file.
        openIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        // Starting an activity from the Application context, not an Activity, requires a new task.
        openIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

        try {
            app.startActivity(openIntent)
        } catch (e: ActivityNotFoundException) {
            // For ".../bill.pdf" the message shows ".pdf". A last segment without a dot shows
            // "unbekannt".
            val fileExtension =
                if (fileUri.lastPathSegment?.contains(".") == false) {
                    "unbekannt"
                } else {
                    ".${fileUri.lastPathSegment?.substringAfterLast('.')}"
                }

            throw OpenOrShareFileException(
                app.getString(
                    R.string.error_no_suitable_application_for_opening_available,
                    fileExtension
                )
            )
        } catch (e: Exception) {
            // An OpenOrShareFileException passes through with its own message instead of being
            // replaced by the generic one.
            if (e is OpenOrShareFileException) {
                throw e
            }
            throw OpenOrShareFileException(app.getString(R.string.error_generic_msg))
        }
    }

    @Throws(IOException::class, DownloadException::class)
    private fun writeStreamToFile(
        downloadFile: File,
        inputStream: InputStream
    ) {
        try {
            // create the parent directories that don't exist
            downloadFile.parentFile?.mkdirs()
            // createNewFile leaves an existing file in place. outputStream() then truncates it, so
            // a repeated download overwrites the old content.
            downloadFile.createNewFile()

            // use closes both streams even when copying fails.
            downloadFile.outputStream().use { outputStream ->
                inputStream.use { it.copyTo(outputStream) }
            }
        } catch (e: Exception) {
            // Failures are classified by package name, so java.net exceptions such as socket
            // timeouts get the download message. File system and other errors get the generic one.
            if (e::class.java.name.startsWith("java.net")) {
                throw DownloadException(app.getString(R.string.error_downloading_file))
            } else {
                throw DownloadException(app.getString(R.string.error_generic_msg))
            }
        }
    }
}
