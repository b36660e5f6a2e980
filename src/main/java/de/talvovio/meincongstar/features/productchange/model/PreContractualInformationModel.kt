/*
 * Downloads the pre-contractual information PDF for a planned product change, saves it and opens
 * or shares it. Each additional SIM card is turned into its network DTO and serialized to a JSON
 * string, so the API receives a list of strings, not objects. The API observable goes to
 * saveResponsesAsFiles under a fixed file name, and doOnNext passes every emitted file to
 * openOrShareFile.
 */
package de.talvovio.meincongstar.features.productchange.model

import com.google.gson.Gson
import de.talvovio.meincongstar.core.models.download.DownloadAndShowFileModel
import de.talvovio.meincongstar.core.network.mars.productchange.ProductChangeDetailDtoOld
import java.io.File
import javax.inject.Inject
import obfuscated.ProtectedServicesApi
import rx.Observable

class PreContractualInformationModel @Inject constructor(
    private val protectedServices: ProtectedServicesApi,
    private val downloadAndShowFileModel: DownloadAndShowFileModel,
    private val gson: Gson
) {

    fun downloadAndShowPreContractualInformation(
        contractId: String,
        customerId: String,
        productPartnerId: String?,
        optionIdsAdd: List<String>?,
        optionIdsRemove: List<String>?,
        additionalSimCards: List<ProductChangeDetailDataOld.MultiSim.AdditionalSimCard>?,
    ): Observable<File> {
        // A null additionalSimCards list stays null rather than becoming empty, so the request
        // gets null for that argument.
        val multiSimAdditionalSimCards = additionalSimCards?.map {
            gson.toJson(
                ProductChangeDetailDtoOld.MultiSim.AdditionalSimCard(
                    it.simCardNumber,
                    it.msisdn,
                    it.type
                )
            )
        }

        // The API takes customerId before contractId, the reverse of this method's parameter
        // order.
        return downloadAndShowFileModel.saveResponsesAsFiles(
            protectedServices.getPreContractualInformation(
                customerId,
                contractId,
                productPartnerId,
                optionIdsAdd,
                optionIdsRemove,
                multiSimAdditionalSimCards
            ),
            "vertragliche Pflichtinformationen.pdf"
        ).doOnNext { file ->
            downloadAndShowFileModel.openOrShareFile(file!!)
        }
    }
}
