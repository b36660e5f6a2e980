/*
 * Loads the user's bills and downloads a single bill to show it, both through the protected
 * service using the auth token held by the auth model. Network and file work run on the IO
 * dispatcher.
 */
package de.talvovio.meincongstar.features.bills

import de.talvovio.meincongstar.core.models.download.DownloadAndShowFileModel
import de.talvovio.meincongstar.core.models.oauth.AuthModel
import de.talvovio.meincongstar.core.network.mars.bills.BillDto
import de.talvovio.meincongstar.core.network.mars.bills.BillType
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import obfuscated.AnalyticsScope
import de.talvovio.meincongstar.shared.network.ProtectedServices
import obfuscated.toQueryParameter

@AnalyticsScope
class BillsModel @Inject constructor(
    private val protectedServices: ProtectedServices,
    private val authModel: AuthModel,
    private val downloadAndShowFileModel: DownloadAndShowFileModel
) {

    /**
     * Fetches the bills and keeps only monthly invoices and itemized statements.
     */
    suspend fun getBills(): List<BillDto> = withContext(Dispatchers.IO) {
        // The limit of 300 goes with the request and filtering happens afterwards, so the list can
        // hold fewer entries than the service returned.
        protectedServices.service
            .getBills(
                authToken = authModel.tokenStore.authToken(),
                limit = toQueryParameter(300)
            )
            .filter {
                // Any bill type other than these two is dropped.
                when (it.type) {
                    BillType.MONTHLY_INVOICE, BillType.ITEMIZED_STATEMENT -> true
                    else -> false
                }
            }
    }

    /**
     * Downloads the bill with the given id into a file named [fileName] and shows it.
     */
    suspend fun downloadAndShowBillsInformation(id: String, fileName: String) {
        val file = withContext(Dispatchers.IO) {
            protectedServices.service
                .downloadBill(authModel.tokenStore.authToken(), id)
                .let { downloadAndShowFileModel.download(it, fileName) }
        }
        // Called after withContext returns, so showing runs in the caller's coroutine context, not
        // on IO.
        downloadAndShowFileModel.show(file)
    }
}
