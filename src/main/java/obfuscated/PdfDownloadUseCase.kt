/*
 * Fetches bill PDFs and bill lists on the IO dispatcher and hands a downloaded PDF to the file
 * opener. downloadAndShowPdf fetches the file first, then passes it on with the PDF MIME type.
 */
package obfuscated

import java.io.File
import kotlinx.coroutines.withContext

@RuntimeMarker2
@DataClassAnnotation
class PdfDownloadUseCase @ElementMarker constructor(
    private val protectedServices: MarsClient,
    private val authRepository: AuthRepository,
    private val downloadAndShowFileRepository: Downloader,
) {
    suspend fun downloadAndShowPdf(account: String, billId: String) {
        val file = withContext(AppDispatchers.io) { fetchPdfFile(account, billId) }
        // This runs after withContext returns, so openFile executes on the caller's dispatcher,
        // not on IO.
        downloadAndShowFileRepository.openFile(file, "application/pdf")
    }

    companion object

    suspend fun fetchPdfFile(account: String, billId: String): File = withContext(AppDispatchers.io) {
        protectedServices.downloadPdf(account, billId)
    }

    suspend fun fetchBills(invalidate: Boolean) = withContext(AppDispatchers.io) {
        authRepository.getBills(invalidate)
    }
}
