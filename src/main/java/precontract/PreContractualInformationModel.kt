package precontract

import de.talvovio.meincongstar.core.models.download.DownloadAndShowFileRepository
import de.talvovio.meincongstar.shared.network.PublicServices
import de.talvovio.meincongstar.shared.util.handleResponse
import rx.Observable
import rx.Single
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import java.io.File
import okhttp3.ResponseBody
import retrofit2.adapter.rxjava.Result
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.runBlocking

/**
 * The pre-contractual information (the product's PDF) of a product bought with an activation card:
 * fetched with the card's number and PUK, saved and handed to a viewer.
 */
@Singleton
class PreContractualInformationModel @Inject constructor(
    private val publicServices: PublicServices,
    private val downloadAndShowFileRepository: DownloadAndShowFileRepository
) {

    @Volatile
    private var received = false

    /** Whether the pre-contractual information has been handed to the customer. */
    fun hasContract(): Single<Boolean> = Single.fromCallable { received }

    fun requestPreContractualInformation(
        productId: String,
        optionIds: List<String>,
        discountIds: List<String>,
        credentials: SimCardCredentials
    ): Observable<File> =
        saveAndOpen(publicServices.getPreContractualInformation(
            productId, optionIds, discountIds, null, null, null, credentials.msisdn, credentials.puk
        ))

    /** The tariff change's form of [hasContract]. */
    fun information(): Single<Boolean> = hasContract()

    /** The pre-contractual information of [productId] with [options] and [promotions] for the contract [contractNumber]. */
    fun requestInformation(
        productId: String,
        options: List<String>,
        promotions: List<String>,
        contractNumber: ContractNumber
    ): Observable<File> =
        saveAndOpen(publicServices.getPreContractualInformation(productId, options, promotions, null, null, contractNumber.value, null, null))

    /** Saves the PDF [call] answers, hands it to a viewer and notes it as received. */
    private fun saveAndOpen(call: Observable<Result<ResponseBody>>): Observable<File> =
        call
            .handleResponse()
            .map { body -> runBlocking { downloadAndShowFileRepository.downloadFile(body, "vertragliche Pflichtinformationen.pdf") } }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                downloadAndShowFileRepository.openOrShareFile(it, "application/pdf")
                received = true
            }
}
