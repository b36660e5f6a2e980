/*
 * Gets a download ticket for the pre-contractual information PDF from the protected API, downloads
 * the file with that ticket, and passes it to the repository to open or share. Additional SIM
 * cards are serialized one by one to JSON strings before the request. The work runs on the IO
 * dispatcher, and failures reach the caller as DownloadException or OpenOrShareFileException.
 */
package de.talvovio.meincongstar.features.productchange.old.model

import android.content.res.Resources
import com.google.gson.Gson
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.core.models.download.DownloadAndShowFileRepository
import de.talvovio.meincongstar.core.models.download.DownloadException
import de.talvovio.meincongstar.core.models.download.OpenOrShareFileException
import de.talvovio.meincongstar.core.network.mars.productchange.ProductChangeDetailDtoOld
import de.talvovio.meincongstar.features.productchange.old.model.ProductChangeDetail.MultiSim.PreContractualInformation
import javax.inject.Inject
import kotlinx.coroutines.withContext
import obfuscated.AppDispatchers
import obfuscated.ProtectedApi

class PreContractualInformationModel @Inject constructor(
    private val protectedAPI: ProtectedApi,
    private val downloadAndShowFileRepository: DownloadAndShowFileRepository,
    private val gson: Gson,
    private val resources: Resources
) {

    /**
     * Each card becomes its own JSON string rather than an element of one JSON array. A null list
     * stays null, and an empty list gives an empty list.
     */
    private fun mapAdditionalSimCards(additionalSimCards: List<PreContractualInformation>?) =
        additionalSimCards?.map {
            gson.toJson(
                ProductChangeDetailDtoOld.MultiSim.AdditionalSimCard(
                    isnr = it.number,
                    simCardType = it.type,
                    isPrimary = it.isPrimary
                )
            )
        }

    suspend fun downloadAndShowPreContractualInformation(
        contractId: String,
        customerId: String,
        productId: String,
        optionIds: List<String>,
        discountIds: List<String>,
        additionalSimCards: List<PreContractualInformation>?
    ) = withContext(AppDispatchers.IO) {
        try {
            // The API call takes customerId first and then contractId, the reverse of this
            // method's parameter order.
            val downloadTicket = protectedAPI.getPreContractualInformation(
                customerId,
                contractId,
                productId,
                optionIds,
                discountIds,
                mapAdditionalSimCards(additionalSimCards)
            )
            val downloadedFile = downloadAndShowFileRepository.downloadFile(
                downloadTicket,
                "vertragliche Pflichtinformationen.pdf"
            )
            downloadAndShowFileRepository.openOrShareFile(downloadedFile, "application/pdf")
        } catch (e: Exception) {
            // Download and open/share exceptions are rethrown unchanged. Any other exception, such
            // as a failed API call, is wrapped in a DownloadException with a localized message,
            // and the original exception is kept as its cause.
            throw when (e) {
                is DownloadException,
                is OpenOrShareFileException -> {
                    e
                }
                else -> {
                    val newMessage = resources.getString(R.string.error_downloading_file)
                    DownloadException(newMessage, e)
                }
            }
        }
    }
}
