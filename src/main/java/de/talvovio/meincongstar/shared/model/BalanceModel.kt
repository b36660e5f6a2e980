/*
 * Loads the balance of the active contract through the shared BaseModel flow and stores the
 * response unchanged in BalanceCache, since the converter is the identity function. BaseModel
 * drives requests, caching and error handling, and this class supplies the request, a
 * cache-control header and a hook. After each successful response, the hook records the server's
 * Date header as the consumption last-update time. clearCache drops the balance entry by its
 * request path and then empties the in-memory cache, so the next read has to go to the network.
 */
package de.talvovio.meincongstar.shared.model

import de.talvovio.injection.ApplicationScope
import de.talvovio.meincongstar.features.consumption.BalanceCache
import de.talvovio.meincongstar.core.models.oauth.AuthModel
import de.talvovio.meincongstar.shared.SystemDataStore
import de.talvovio.meincongstar.core.models.wipe.WipeDataModel
import de.talvovio.meincongstar.shared.network.CacheControl
import de.talvovio.meincongstar.shared.network.ProtectedServices
import de.talvovio.meincongstar.shared.network.DateHeaderBuilder
import de.talvovio.meincongstar.core.network.StandardErrorResponse
import de.talvovio.meincongstar.shared.util.Clock
import balance.BalanceResponse

import javax.inject.Inject
import javax.inject.Singleton

import okhttp3.ResponseBody

import retrofit2.Converter
import retrofit2.adapter.rxjava.Result

import rx.Observable
import timber.log.Timber

@Singleton
@ApplicationScope
class BalanceModel @Inject constructor(
    protectedServices: ProtectedServices,
    errorConverter: Converter<ResponseBody, StandardErrorResponse>,
    private val balanceCache: BalanceCache,
    private val systemDataStore: SystemDataStore,
    private val authModel: AuthModel,
    private val wipeDataModel: WipeDataModel,
    clock: Clock
) : BaseModel<BalanceResponse, BalanceResponse>(
    protectedServices,
    balanceCache,
    { it },
    errorConverter,
    clock
) {

    // The evicted path is built from the stored customer id and active contract, while requestData
    // sends authModel.userId, so both values must name the same customer for the eviction to hit.
    fun clearCache() {
        val customerId = systemDataStore.customerId
        val activeContract = systemDataStore.activeContract
        wipeDataModel.evictFromCache(
            "customers/${customerId}/contracts/${activeContract}/balance"
        )
        balanceCache.wipe()
    }

    override fun logError(t: Throwable) {
        Timber.w(t, "consumption service call failed!")
    }

    override fun requestData(cacheControl: String): Observable<Result<BalanceResponse>> {
        return protectedServices
            .getBalance(authModel.userId, systemDataStore.activeContract, cacheControl)
    }

    // Runs after storeResult has already updated the cache, for failed results too, which is why
    // the success check is repeated here.
    override fun onResultReceived(resultWithMetadata: Result<BalanceResponse>) {
        val response = resultWithMetadata.response()
        if (response != null && response.isSuccessful) {
            // A successful response alone is not enough, because time is null when fromHeaders
            // finds no usable Date header.
            val time = DateHeaderBuilder.fromHeaders(response.headers())
            time?.toLocalDateTime().also { systemDataStore.setConsumptionLastUpdate(it) }
        }
    }

    override fun cacheControl(): String {
        return CacheControl.build(maxAgeSeconds())
    }

    // Int.MAX_VALUE also acts as the isClockOff threshold in BaseModel, so a successful balance
    // response is flagged only if the clock is about 68 years off.
    public override fun maxAgeSeconds(): Int {
        return Integer.MAX_VALUE
    }

    /**
     * The cached balance as the consumption view models read it: the value and the error of the
     * last request.
     */
    fun observeCache(): Observable<Resource<BalanceResponse>> =
        getDataAsObservable().map { Resource(it.value, it.error) }
}
