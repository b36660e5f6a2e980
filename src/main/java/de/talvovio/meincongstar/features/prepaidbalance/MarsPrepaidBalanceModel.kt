/*
 * Supplies BaseModel with what prepaid balances need: the MARS request, a cache header and error
 * handling. The service, DAO, error converter and clock all go to the superclass. The header built
 * here sets max-age to cacheMaxAge (60) and stale-while-revalidate to Integer.MAX_VALUE. Failures
 * are logged and reported to tracking.
 */
package de.talvovio.meincongstar.features.prepaidbalance

import de.talvovio.meincongstar.features.prepaidbalance.mars.PrepaidBalanceResponse
import de.talvovio.meincongstar.shared.model.BaseModel
import de.talvovio.meincongstar.shared.network.CacheControlHeaderBuilder
import de.talvovio.meincongstar.shared.network.MarsService
import de.talvovio.meincongstar.shared.network.StandardErrorResponse
import de.talvovio.meincongstar.shared.tracking.TrackedEvents
import de.talvovio.meincongstar.shared.tracking.ViewAndEventTracking

import javax.inject.Inject

import okhttp3.ResponseBody

import org.threeten.bp.Clock

import retrofit2.Converter
import retrofit2.adapter.rxjava.Result

import rx.Observable

import timber.log.Timber

/**
 * Fetches the prepaid balance from MARS
 */
class MarsPrepaidBalanceModel @Inject
constructor(marsService: MarsService,
            errorConverter: Converter<ResponseBody, StandardErrorResponse>,
            prepaidBalanceDao: PrepaidBalanceDao,
            private val viewAndEventTracking: ViewAndEventTracking,
            clock: Clock) : BaseModel<PrepaidBalanceResponse>(marsService, prepaidBalanceDao, errorConverter, clock) {

    override val cacheControlHeader: String
        get() = CacheControlHeaderBuilder().setMaxAge(cacheMaxAge).setStaleWhileRevalidate(Integer.MAX_VALUE).build()

    override fun fetchPrepaidBalance(cacheControl: String): Observable<Result<PrepaidBalanceResponse>> {
        return marsService.getPrepaidBalance(cacheControl)
    }

    // Logs via Timber and reports a systemBalanceFailed event with the throwable attached as its
    // value.
    override fun onError(t: Throwable) {
        Timber.e(t, "Couldn't get prepaid balance")
        viewAndEventTracking.trackEventWithValue(TrackedEvents.systemBalanceFailed, t)
    }

    override val cacheMaxAge: Int
        get() = 60

    companion object {

    }
}
