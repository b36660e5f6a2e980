/*
 * Keeps the win-back information for the selected contract and remembers which phone numbers have
 * already opened their offer. getWinBack loads the customer's contracts, picks the one whose id
 * equals the selected contract id, and maps it to WinBackInfo. It emits the result into
 * winBackState, then returns it. initInMemoryCacheFromHttpCache runs the same fetch with the
 * default header and swallows every error. The seen set lives in systemDataStore.winBackData as
 * hashes, so both the add and the lookup must hash the number the same way through stringHasher.
 */
package de.talvovio.meincongstar.core.models.winback

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withContext

import obfuscated.AppLogger
import obfuscated.Msisdn
import de.talvovio.meincongstar.shared.network.ProtectedServices
import javax.inject.Inject
import javax.inject.Singleton
import de.talvovio.meincongstar.core.SystemDataStore
import de.talvovio.meincongstar.shared.network.buildHeader
import de.talvovio.meincongstar.shared.util.StringHasher
import obfuscated.WinBackInfo
import retrofit2.HttpException

@Singleton
open class WinBackRepository @Inject constructor(
    private val protectedServices: ProtectedServices,
    private val systemDataStore: SystemDataStore,
    private val stringHasher: StringHasher
) {

    /**
     * Stays null until the first successful getWinBack; later fetches overwrite it, and failures
     * leave the old value in place.
     */
    val winBackState = MutableStateFlow<WinBackInfo?>(null)

    /**
     * Records [msisdn] (area code and number, unformatted) as having opened its win-back offer; the
     * stored set holds the numbers hashed.
     */
    fun addToWinBackSet(msisdn: String) {
        // Adding a number that is already present stores its hash only once, because the value is
        // a set.
        systemDataStore.winBackData.value = systemDataStore.winBackData.value + stringHasher.hash(msisdn)
    }

    /** Whether the win-back offer of [msisdn] was seen already ([addToWinBackSet]). */
    fun isInWinBackSet(msisdn: String): Boolean = stringHasher.hash(msisdn) in systemDataStore.winBackData.value

    /**
     * Errors are never rethrown, so a missing cached response leaves winBackState unchanged and
     * the caller carries on.
     */
    suspend fun initInMemoryCacheFromHttpCache() {
        try {
            val cacheControl = buildHeader()
            getWinBack(cacheControl)
        } catch (e: Exception) {
            // A 504 means that there is no cached response for the request.
            if (e !is HttpException || e.code() != 504) {
                AppLogger.e(e, "could not get win back data from HTTP cache")
            }
        }
    }

    suspend fun getWinBack(
        cacheControl: String
    ): WinBackInfo = withContext(Dispatchers.IO) {
        val winBackInfo = protectedServices
            .api
            .getContracts(
                customerId = systemDataStore.getCustomerId(),
                cacheControl = cacheControl
            ).firstOrNull {
                // Only the selected contract counts; if none matches, the elvis branch throws
                // IllegalStateException.
                it.id == systemDataStore.getSelectedContractId()
            }?.let {
                // number is the display form, area code and number joined by a no-break space,
                // while msisdn keeps both parts unformatted.
                WinBackInfo(
                    number = it.msisdn?.let { msisdn ->
                        Msisdn(
                            areaCode = msisdn.areaCode,
                            number = msisdn.cli
                        ).format("%1\$s\u00a0%2\$s")
                    },
                    isOfferNewContract = it.offerNewContract ?: false,
                    offerNewContractHotline = it.offerNewContractHotline,
                    endDate = it.endDate,
                    msisdn = it.msisdn?.let { msisdn ->
                        Msisdn(
                            areaCode = msisdn.areaCode,
                            number = msisdn.cli
                        )
                    }
                )
            }
            ?: throw IllegalStateException()
        // The value is emitted before it is returned, so flow collectors and the direct caller
        // receive the same object.
        winBackState.emit(winBackInfo)
        winBackInfo
    }
}
