/*
 * Delegates to fetchPdfFile with the given id and file name and returns its File.
 */
package obfuscated

import java.io.File

internal suspend fun BillsRepository.downloadBillFile(
    id: String,
    fileName: String
): File = fetchPdfFile(id, fileName)
