/*
 * Requests the pre-contractual information document for a contract, product and optional options,
 * discounts and extra SIM cards from the protected API. DownloadAndShowFileModel saves the
 * document as a PDF, then opens or shares it, and the saved File is emitted.
 */
package de.talvovio.meincongstar.shared.model

import de.talvovio.meincongstar.shared.DownloadAndShowFileModel
import de.talvovio.meincongstar.shared.network.ProtectedServices
import de.talvovio.meincongstar.shared.network.PublicServices

import java.io.File

import javax.inject.Inject

import rx.Observable

class PreContractualInformationModel @Inject constructor(
    private val publicServices: PublicServices,
    private val protectedServices: ProtectedServices,
    private val downloadAndShowFileModel: DownloadAndShowFileModel
) {
     fun downloadAndShowPreContractualInformation(
        contractId: String,
        customerId: String,
        productId: String,
        optionIds: List<String>?,
        discountIds: List<String>?,
        additionalSimCards: List<String>?
    ): Observable<File> {
        // The nullable lists are passed through unchanged. Each File from downloadFile is opened
        // or shared as application/pdf before it reaches the subscriber.
        return protectedServices.getPreContractualInformation(customerId, contractId, productId, optionIds, discountIds, additionalSimCards)
            .let { downloadAndShowFileModel.downloadFile(it, "vertragliche Pflichtinformationen.pdf") }
            .doOnNext {
                downloadAndShowFileModel.openOrShareFile(it, "application/pdf")
            }
    }
}
