/*
 * Fetches the customer's bills through the protected API and maps each DTO to a Bill, or downloads
 * one bill's PDF and passes it on to be opened or shared. Both paths take the customer ID from
 * AuthModel, and their network calls run on the IO dispatcher.
 */
package de.talvovio.meincongstar.features.bills

import de.talvovio.meincongstar.core.models.download.DownloadAndShowFileRepository
import de.talvovio.meincongstar.core.models.oauth.AuthModel
import de.talvovio.meincongstar.core.network.mars.bills.BillDto
import de.talvovio.meincongstar.core.network.mars.bills.BillType
import java.time.LocalDate
import java.util.Locale
import kotlinx.coroutines.withContext
import obfuscated.AppDispatchers
import obfuscated.Bill
import obfuscated.DateFormats
import javax.inject.Inject
import de.talvovio.meincongstar.shared.network.ProtectedServices
import de.talvovio.meincongstar.shared.network.buildHeader

class BillsRepository @Inject constructor(
    private val protectedServices: ProtectedServices,
    private val authModel: AuthModel,
    private val downloadAndShowFileRepository: DownloadAndShowFileRepository,
) {

    suspend fun downloadAndShowBillsInformation(id: String, fileName: String) {
        val file = withContext(AppDispatchers.io) {
            downloadAndShowFileRepository.downloadFile(
                protectedServices.api.getBillPdf(authModel.getCustomerId(), id),
                fileName
            )
        }
        // This runs after withContext returns, so opening or sharing happens on the caller's
        // dispatcher, not on IO.
        downloadAndShowFileRepository.openOrShareFile(file, "application/pdf")
    }

    /**
     * Loads available bills of the user.
     *
     * @return List of [Bill] entries.
     */
    suspend fun getBills(
        forceRefresh: Boolean,
    ): List<Bill> = withContext(AppDispatchers.io) {
        // With forceRefresh, DEFAULT_VALUE (0) is passed as maxAge to buildHeader instead of
        // CACHE_DURATION (300).
        val maxAge = if (forceRefresh) DEFAULT_VALUE else CACHE_DURATION
        val bills = mutableListOf<Bill>()
        protectedServices.api
            .getBills(
                authModel.getCustomerId(),
                buildHeader(maxAge = maxAge)
            )
            .map { billDto: BillDto ->
                var name = billDto.name
                val parseLocale = Locale.GERMAN
                // The name is lowercased only for the check, so "Bill.PDF" stays unchanged while
                // "Bill" becomes "Bill.pdf".
                if (!name.lowercase(parseLocale).endsWith(".pdf")) {
                    name += ".pdf"
                }

                bills.add(
                    Bill(
                        id = billDto.id,
                        invoiceId = billDto.number ?: "",
                        name = name,
                        date = LocalDate.parse(billDto.date, DateFormats.dateFormatter),
                        billingPeriod = billDto.period,
                        amount = billDto.amount,
                        billType = BillType.entries.firstOrNull {
                            // Matching ignores case; a null type, or one that matches no entry
                            // name, falls back to BillType.UNKNOWN.
                            it.name.lowercase(Locale.ROOT) == billDto.type?.lowercase(
                                Locale.ROOT
                            )
                        } ?: BillType.UNKNOWN
                    )
                )
            }
        // Bills typed UNKNOWN are dropped here, so callers never receive unrecognized types.
        return@withContext bills.filter { it.billType != BillType.UNKNOWN }
    }

    companion object {
        private const val DEFAULT_VALUE = 0
        private const val CACHE_DURATION = 300
    }
}
