/*
 * Generic base for models that fetch one resource with Retrofit and RxJava and keep the latest
 * result as a CacheItem in an InMemoryCache. Subclasses supply requestData, cacheControl and
 * maxAgeSeconds. Every network result passes through storeResult, which builds an item, pushes it
 * to the cache observers and then calls onResultReceived. On success the item holds the converted
 * body. On failure it holds the previous cached value and timestamp plus the error. updateData
 * counts overlapping updates in a shared counter that updateInProgress turns into a busy flag.
 * Readers observe the cache through getDataAsObservable.
 */
package de.talvovio.meincongstar.shared.model

import de.talvovio.meincongstar.shared.domain.InMemoryCache
import de.talvovio.meincongstar.shared.network.CacheControl
import de.talvovio.meincongstar.core.network.MarsError
import de.talvovio.meincongstar.shared.network.ProtectedServices
import de.talvovio.meincongstar.core.network.StandardErrorResponse
import de.talvovio.meincongstar.shared.util.Clock
import de.talvovio.meincongstar.shared.util.filterNullValues
import rx.android.schedulers.AndroidSchedulers

import java.io.IOException
import java.util.concurrent.atomic.AtomicInteger

import kotlin.math.abs

import okhttp3.ResponseBody

import org.threeten.bp.Instant
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.temporal.ChronoUnit

import retrofit2.Converter
import retrofit2.HttpException
import retrofit2.Response
import retrofit2.adapter.rxjava.Result

import rx.Completable
import rx.Observable
import rx.schedulers.Schedulers
import rx.subjects.BehaviorSubject
import timber.log.Timber

abstract class BaseModel<NetworkType : Any, DomainType>(
    val protectedServices: ProtectedServices,
    val cache: InMemoryCache<CacheItem<DomainType>>,
    private val responseConverter: (NetworkType) -> DomainType,
    private val errorConverter: Converter<ResponseBody, StandardErrorResponse>,
    private val clock: Clock
) {

    companion object {
        /**
         * This header forbids the network and accepts any stale cached entry. OkHttp answers an
         * only-if-cached request it cannot satisfy with 504, which is the code
         * filterGatewayTimeout checks for.
         */
        private val ONLY_IF_CACHED =
            CacheControl.build(maxStaleSeconds = Int.MAX_VALUE, onlyIfCached = true)
    }

    /**
     * The atomic counter allows concurrent updates, and the BehaviorSubject replays the latest
     * count, starting at 0, to new subscribers.
     */
    private val updateCount = AtomicInteger(0)
    private val updateCountSubject = BehaviorSubject.create(0)

    /**
     * Two overlapping updates push counts 1, 2, 1, 0, and distinctUntilChanged reduces these to
     * just true and then false.
     */
    val updateInProgress: Observable<Boolean> = updateCountSubject
        .asObservable()
        .map { it > 0 }
        .distinctUntilChanged()
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())

    // region update data

    fun refresh() {
        // The subscription is not kept, so this update cannot be cancelled.
        updateData().subscribe()
    }

    /**
     * The count is decremented when the update completes or fails.
     */
    fun updateData(): Completable {
        // The count rises at subscription and falls in doOnTerminate, which covers both completion
        // and error.
        return requestData(cacheControl())
            .doOnSubscribe { updateCountSubject.onNext(updateCount.incrementAndGet()) }
            .subscribeOn(Schedulers.io())
            .doOnNext { storeResult(it) }
            .doOnError { logError(it) }
            .ignoreElements()
            .toCompletable()
            .doOnTerminate { updateCountSubject.onNext(updateCount.decrementAndGet()) }
            .observeOn(AndroidSchedulers.mainThread())
    }

    protected abstract fun logError(t: Throwable)

    // endregion

    // region get data

    open fun getDataAsObservable(): rx.Observable<CacheItem<DomainType>> {
        // Null items are filtered out, so subscribers see only stored results.
        return cache.itemObservable
            .filter { it != null }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Requests the data from the network and stores the result in the cache.
     */
    fun getDataFromNetwork(): rx.Observable<CacheItem<DomainType>> {
        val cacheControl = cacheControl()
        val networkCall = requestData(cacheControl)
        // Unlike updateData, this path leaves updateCount untouched and runs storeResult on the
        // main thread because map comes after observeOn. A 504 result emits nothing.
        return networkCall
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map { storeResult(it) }
            .filterNullValues()
            .map { it!! }
    }

    // Returns null for gateway timeouts (504), so that they are not stored.
    private fun buildItem(result: Result<NetworkType>): CacheItem<DomainType>? {
        val networkResponse = result.response()
        // When there is no response, for example on an IOException, the timestamp falls back to 0.
        val item = CacheItem<DomainType>(timestamp = networkResponse?.raw()?.receivedResponseAtMillis ?: 0L)
        if (networkResponse != null && networkResponse.isSuccessful) {
            // Response is valid -> use its body
            item.value = networkResponse.body()?.let { responseConverter(it) }
            item.isClockOff = isClockOff(networkResponse)
        } else {
            // Load current cache value, add the error and do filter some errors, e.g 504
            val current = cache.item
            item.value = current?.value
            item.timestamp = current?.timestamp ?: 0L
            item.isClockOff = true
            // First check is standard retrofit errors
            item.error = if (result.isError) {
                result.error()
            } else {
                toHttpError(result)
            }
            // Don't store gateway timeout results
            if (filterGatewayTimeout(item) == null) {
                return null
            }
        }
        return item
    }

    /**
     * Compares now from the injected clock with OkHttp's receive time. With maxAgeSeconds 60, a
     * response received 90 seconds away in either direction gives true.
     */
    private fun isClockOff(response: Response<NetworkType>): Boolean {
        val now = ZonedDateTime.now(clock)
        val timeStamp =
            ZonedDateTime.ofInstant(
                Instant.ofEpochMilli(response.raw().receivedResponseAtMillis),
                clock.zone
            )
        return abs(ChronoUnit.SECONDS.between(now, timeStamp)) > maxAgeSeconds()
    }

    private fun toHttpError(result: Result<NetworkType>) =
        MarsError(HttpException(result.response()))

    /**
     * Expects an error body: the !! assertions throw if it or the converted value is null, and
     * only an IOException falls back to the HTTP exception.
     */
    fun toMarsError(response: Response<*>): MarsError {
        return try {
            val marsError = errorConverter.convert(response.errorBody()!!)!!
            MarsError(marsError.errorText, marsError.errorCode, marsError.errorReason)
        } catch (e: IOException) {
            MarsError(HttpException(response))
        }
    }

    /**
     * Only a MarsError with code 504 is dropped, and every other error is kept in the item.
     */
    private fun filterGatewayTimeout(resultWithMetadata: CacheItem<DomainType>): CacheItem<DomainType>? =
        if (resultWithMetadata.error is MarsError && (resultWithMetadata.error as MarsError).code == 504) {
            null
        } else {
            resultWithMetadata
        }

    /**
     * The cache is updated before onResultReceived, so subclass hooks already see the new item.
     */
    protected open fun storeResult(result: Result<NetworkType>): CacheItem<DomainType>? {
        val resultWithMetadata = buildItem(result)
        cache.setItemAndUpdateObservers(resultWithMetadata)
        onResultReceived(result)
        return resultWithMetadata
    }

    protected open fun onResultReceived(resultWithMetadata: Result<NetworkType>) {
        // Intentionally empty, must be overridden only if necessary.
    }

    // endregion

    /**
     * Fills the in-memory cache from the HTTP cache only, without a network request.
     */
    open fun initInMemoryCacheFromHttpCache(): Completable {
        // Unlike the other requests, no schedulers are set here, so the call runs on the
        // subscriber's thread. Errors are logged and still passed on to the subscriber.
        val cacheControl = ONLY_IF_CACHED
        val networkCall = requestData(cacheControl)
        return networkCall
            .doOnNext { storeResult(it) }
            .doOnError { Timber.e(it, "Init %s cache failed", cache.javaClass.name) }
            .ignoreElements()
            .toCompletable()
    }

    protected abstract fun cacheControl(): String

    /**
     * This value is also the threshold isClockOff uses for successful responses.
     */
    protected abstract fun maxAgeSeconds(): Int

    protected abstract fun requestData(cacheControl: String): rx.Observable<Result<NetworkType>>
}
