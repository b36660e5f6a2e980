/*
 * Suspending download of one bill: reads the current contract id from the repository session,
 * fetches the body for that contract and id, then saves it through the repository's file storage
 * as fileName and returns the File.
 */
package obfuscated

import java.io.File
import kotlinx.coroutines.CoroutineScope

internal class DownloadBillFileContinuation(
    private val this0: BillsRepository,
    private val id: String,
    private val fileName: String,
) : suspend (CoroutineScope) -> File {
    override suspend fun invoke(scope: CoroutineScope): File {
        val repository = this0
        val remoteSource = repository.remoteSource
        // The id is read on each invoke, so it follows the session's current contract.
        val contractId = repository.session.contract.currentId()

        val body: ResponseBody =
            remoteSource.service.downloadBill(contractId, id)

        return finish(body)
    }

    private suspend fun finish(
        body: ResponseBody,
    ): File {

        val fileStorage = this0.fileStorage

        return fileStorage.saveToFile(
            body,
            fileName,
        )

    }
}
