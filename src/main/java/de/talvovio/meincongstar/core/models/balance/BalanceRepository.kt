/*
 * Loads the selected contract's balance, maps the response into a BalanceState and keeps the
 * newest result with its timestamp in an in-memory cache that callers watch through a derived
 * flow. getBalance records the server's Date header, or the clock time if that header is missing,
 * as the last consumption update. On any failure it returns the cached state marked as coming from
 * cache, or an empty state that carries the error. initInMemoryCacheFromHttpCache fills the
 * in-memory cache from the HTTP cache alone, and clearCache empties both caches.
 */
package de.talvovio.meincongstar.core.models.balance

import de.talvovio.meincongstar.core.SystemDataStore
import de.talvovio.meincongstar.core.models.wipe.WipeDataModel
import de.talvovio.meincongstar.core.network.mars.balance.BalanceDto
import de.talvovio.meincongstar.core.util.DerivedStateFlow
import de.talvovio.meincongstar.core.util.derivedStateFlow
import de.talvovio.meincongstar.shared.network.buildHeader
import java.time.Instant
import java.time.ZoneId
import java.time.ZonedDateTime
import kotlinx.coroutines.withContext
import obfuscated.AppDispatchers
import obfuscated.BalanceCache
import obfuscated.BalanceContingent
import obfuscated.BalanceState
import de.talvovio.meincongstar.shared.util.Clock
import javax.inject.Inject
import obfuscated.BalanceLoadState
import obfuscated.HttpResult
import obfuscated.Logger
import obfuscated.PrepaidBalance
import de.talvovio.meincongstar.shared.network.ProtectedServices
import javax.inject.Singleton
import obfuscated.SmsConsumption
import obfuscated.TelephonyConsumption
import obfuscated.TimedValue
import obfuscated.parseDate
import retrofit2.HttpException

@Singleton
class BalanceRepository @Inject constructor(
    private val protectedServices: ProtectedServices,
    private val balanceCache: BalanceCache,
    private val systemDataStore: SystemDataStore,
    private val wipeDataModel: WipeDataModel,
    private val clock: Clock,
) {

    fun clearCache() {
        // The path is built from the customer and contract IDs read at call time, so only the
        // balance entry of the contract selected right now is evicted from the HTTP cache.
        val forDataWipe = "customers/${systemDataStore.getCustomerId()}/contracts/" +
                "${systemDataStore.getSelectedContractId()}/balance"
        wipeDataModel.evictFromCache(forDataWipe)
        balanceCache.clear()
    }

    /**
     * cacheControl is passed straight to the API call. Any Exception in the try block ends up as a
     * returned BalanceState and is not thrown, and both the success and the failure path write
     * their result into balanceCache.
     */
    suspend fun getBalance(cacheControl: String): BalanceState = withContext(AppDispatchers.io) {
        try {
            systemDataStore.requireActiveContract("customerId and contractId must be set when loading balance data")
            val customerId = systemDataStore.getCustomerId()
            val contractId = systemDataStore.getSelectedContractId()

            val response =
                protectedServices.api.getBalance(customerId, contractId, cacheControl)

            // If the Date header is missing or cannot be parsed, the current clock time in the
            // system zone is used, so lastUpdated is never null.
            val lastUpdated = parseDate(response.headers["Date"])
                ?: ZonedDateTime.ofInstant(Instant.ofEpochMilli(clock.millis()), ZoneId.systemDefault())

            // This stores the same epoch millis as the cache timestamp below, so the two values
            // stay in step.
            systemDataStore.consumptionLastUpdate.value = lastUpdated.toInstant().toEpochMilli()

            val balance = mapBalance(response)

            balanceCache.state.value = TimedValue(
                lastUpdated.toInstant().toEpochMilli(),
                balance
            )
            return@withContext balance
        } catch (exception: Exception) {
            // maybe there is a balance object cached that is better then nothing
            val cached = balanceCache.state.value
            val balance = cached?.value ?: BalanceState()
            // A cached state counts as usable only if prepaid, telephony or sms is present; a
            // state with nothing but validUntil takes the error branch.
            val hasData = balance.prepaid != null || balance.telephony != null || balance.sms != null
            val result = if (hasData) {
                balance.copy(
                    status = BalanceLoadState(
                        isFromCache = true
                    )
                )
            } else {
                balance.copy(
                    status = BalanceLoadState(
                        error = exception
                    )
                )
            }
            // A fallback keeps the cached timestamp, so it does not look newer than the data it
            // holds; with nothing cached, the current clock time is used. Writing it back lets
            // flow observers see the new status.
            val timestamp = cached?.timestamp ?: clock.millis()
            balanceCache.state.value = TimedValue(timestamp, result)
            return@withContext result
        }
    }

    /**
     * Emits the BalanceState inside the cached TimedValue, or null while the cache is empty.
     */
    fun getBalanceFlow(): DerivedStateFlow<BalanceState?> = balanceCache.flow.derivedStateFlow { it?.value }

    /**
     * A null body gives a BalanceState whose parts are all null. Each nested part is mapped only
     * when its DTO is present, and a missing contingent leaves contingent null.
     */
    private fun mapBalance(response: HttpResult<BalanceDto>): BalanceState {
        val dto = response.body
        return BalanceState(
            prepaid = dto?.prepaid?.let { prepaidDto ->
                PrepaidBalance(
                    balance = prepaidDto.balance,
                    lowBalance = prepaidDto.lowBalance,
                    lastUpdated = prepaidDto.lastUpdated
                )
            },
            telephony = dto?.telephonyConsumption?.let { telephonyDto ->
                TelephonyConsumption(
                    contingent = telephonyDto.mobileContingent?.let {
                        BalanceContingent(
                            included = it.included,
                            type = it.type,
                            exhausted = it.exhausted
                        )
                    },
                    estimated = telephonyDto.estimated,
                    used = telephonyDto.used,
                    lastUpdated = telephonyDto.lastUpdated
                )
            },
            sms = dto?.smsConsumption?.let { smsDto ->
                SmsConsumption(
                    contingent = smsDto.contingent?.let {
                        BalanceContingent(
                            included = it.included,
                            type = it.type,
                            exhausted = it.exhausted
                        )
                    },
                    estimated = smsDto.estimated,
                    used = smsDto.used,
                    lastUpdated = smsDto.lastUpdated
                )
            },
            validUntil = dto?.validUntil
        )
    }

    suspend fun initInMemoryCacheFromHttpCache() {
        try {
            // maxStale of Int.MAX_VALUE together with onlyIfCached accepts a stored response of
            // any age and never goes to the network.
            val forceCacheControl = buildHeader(maxStale = Int.MAX_VALUE, onlyIfCached = true)
            getBalance(forceCacheControl)
        } catch (e: Exception) {
            if (e is HttpException && e.code() == 504) {
                Logger.info(e, "HTTP cache did not contain a balance response just yet, this is expected when the user is logged out.")
            } else {
                Logger.error(e, "could not get balance data from HTTP cache")
            }
        }

    }
}
