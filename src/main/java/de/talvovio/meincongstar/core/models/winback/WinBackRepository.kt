package de.talvovio.meincongstar.core.models.winback

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withContext

import obfuscated.AppLogger
import obfuscated.HashUtils4
import obfuscated.HttpException
import obfuscated.Msisdn
import de.talvovio.meincongstar.shared.network.ProtectedServices
import javax.inject.Singleton
import obfuscated.SystemDataStore
import obfuscated.WinBackInfo
import obfuscated.buildCacheControl

@Singleton
open class WinBackRepository(
    private val protectedServices: ProtectedServices,
    private val systemDataStore: SystemDataStore,
    stringHasher: HashUtils4
) {

    val winBackState = MutableStateFlow<WinBackInfo?>(null)

    suspend fun initInMemoryCacheFromHttpCache() {
        try {
            val cacheControl = buildCacheControl()
            getWinBack(cacheControl)
        } catch (e: Exception) {
            // A 504 means that there is no cached response for the request.
            if (e !is HttpException || e.code() != 504) {
                AppLogger.e(e, "could not get win back data from HTTP cache")
            }
        }
    }

    /**
     * Errors from the request propagate, and an IllegalStateException is thrown when no contract
     * matches the selected contract id.
     */
    suspend fun getWinBack(
        cacheControl: String
    ): WinBackInfo = withContext(Dispatchers.IO) {
        val winBackInfo = protectedServices
            .api
            .getContracts(
                customerId = systemDataStore.getCustomerId(),
                cacheControl = cacheControl
            ).firstOrNull {
                // The selected contract id is read again for each contract compared.
                it.id == systemDataStore.getSelectedContractId()
            }?.let {
                WinBackInfo(
                    number = it.msisdn?.let { msisdn ->
                        Msisdn(
                            areaCode = msisdn.areaCode,
                            cli = msisdn.cli
                        ).formatForDisplay("%1\$s\u00a0%2\$s")
                    },
                    isOfferNewContract = it.offerNewContract ?: false,
                    offerNewContractHotline = it.offerNewContractHotline,
                    endDate = it.endDate,
                    msisdn = it.msisdn?.let { msisdn ->
                        Msisdn(
                            areaCode = msisdn.areaCode,
                            cli = msisdn.cli
                        )
                    }
                )
            }
            ?: throw IllegalStateException()
        // The state is updated only after a successful lookup, so any failure keeps the previous
        // value.
        winBackState.emit(winBackInfo)
        winBackInfo
    }
}
