/*
 * Configures the generic CacheBackedModel for the prepaid balance. The response type is used both
 * raw and mapped, with the identity function in between. Fetches go through MarsService with a
 * cache-control header built from a sixty-minute cache window. Fetch errors are logged here, and
 * the caching and error conversion are left to the base class.
 */
package de.talvovio.meincongstar.features.prepaidbalance

import obfuscated.CacheControlBuilder.toCacheControlHeader
import de.talvovio.meincongstar.features.prepaidbalance.mars.PrepaidBalanceResponse
import de.talvovio.meincongstar.shared.network.MarsService
import de.talvovio.meincongstar.shared.network.StandardErrorResponse
import de.talvovio.meincongstar.shared.util.Clock
import javax.inject.Inject
import models.CacheBackedModel
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.adapter.rxjava.Result
import rx.Observable
import timber.log.Timber

class PrepaidBalanceModel @Inject constructor(
    marsService: MarsService,
    errorConverter: Converter<ResponseBody, StandardErrorResponse>,
    prepaidBalanceCache: PrepaidBalanceCache,
    clock: Clock
) : CacheBackedModel<PrepaidBalanceResponse, PrepaidBalanceResponse>(
    marsService,
    prepaidBalanceCache,
    { it },
    errorConverter,
    clock
) {

    override val cacheMinutes
        get() = 60

    // The header is derived from cacheMinutes, so changing that value also changes the header. The
    // largest Int is passed as maxStale.
    override val cacheControl
        get() = toCacheControlHeader(cacheMinutes, maxStale = Int.MAX_VALUE)

    // The base class supplies the header string, and the call passes it straight to the service
    // request.
    override fun fetchPrepaidBalance(cacheControl: String): Observable<Result<PrepaidBalanceResponse>> =
        service.getPrepaidBalance(cacheControl)

    override fun logFetchError(error: Throwable) {
        Timber.e(error, "Couldn't get prepaid balance")
    }

    companion object
}
