/*
 * Keeps the active contract's connection records and a loading flag in subjects that callers
 * observe. refreshConnectionData fetches the records and pushes the response body into the records
 * subject. setConnectionDataConfig empties the records, sends the new setting and reloads the
 * contracts without cache. It then drops the cached connection data response and refreshes again.
 */
package de.talvovio.meincongstar.features.connectiondata

import de.talvovio.meincongstar.features.connectiondata.mars.ConnectionDataConfig
import de.talvovio.meincongstar.features.connectiondata.mars.ConnectionDataConfigRequest
import de.talvovio.meincongstar.features.connectiondata.mars.Record
import de.talvovio.meincongstar.features.contracts.ContractModel
import de.talvovio.meincongstar.shared.SystemDataStore
import de.talvovio.meincongstar.shared.domain.ConnectionDataFormat
import de.talvovio.meincongstar.shared.domain.WipeDataModel
import de.talvovio.meincongstar.shared.network.ProtectedServices
import de.talvovio.meincongstar.shared.network.StandardErrorResponse
import de.talvovio.meincongstar.shared.util.subscribeCompletableInBackgroundDefault
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.HttpException
import retrofit2.Response
import rx.Completable
import rx.Observable
import rx.schedulers.Schedulers
import rx.subjects.BehaviorSubject
import javax.inject.Inject

class ConnectionDataModel @Inject constructor(
    private val mars: ProtectedServices,
    private val contractModel: ContractModel,
    private val systemDataStore: SystemDataStore,
    private val errorConverter: Converter<ResponseBody, StandardErrorResponse>,
    private val wipeDataModel: WipeDataModel
) {

    /**
     * Starts at false, so a new subscriber of observeLoading gets a value at once.
     */
    private val loadingRecords = BehaviorSubject.create<Boolean>(false)

    /**
     * Has no start value, so subscribers see nothing until the first load or until
     * setConnectionDataConfig pushes an empty list.
     */
    private val records = BehaviorSubject.create<List<Record>>()
    /**
     * Equal lists in a row, compared by Record equality, are emitted once, and slow subscribers
     * get only the latest list.
     */
    fun observeRecords(): Observable<List<Record>> {
        return records.distinctUntilChanged()
            .onBackpressureLatest()
    }

    fun observeLoading(): Observable<Boolean> {
        return loadingRecords.onBackpressureLatest()
    }

    /**
     * Customer and contract are read when this is called, but nothing is sent until subscribed.
     * The flag is reset on termination and on unsubscribe, so it ends false after success, error
     * or cancellation.
     */
    fun refreshConnectionData(): Completable =
        mars.getConnectionData(
            systemDataStore.getCustomerId(),
            systemDataStore.getActiveContract()
        )
            .doOnSubscribe { setLoadingTrue() }
            .subscribeOn(Schedulers.io())
            .map { result ->
                val response = result.response()
                // A transport failure is rethrown, so the Completable ends with that error.
                if (result.isError) throw result.error()
                if (!response.isSuccessful) {
                    throw createException(response)
                }
                records.onNext(response.body())
            }
            .doOnUnsubscribe { setLoadingFalse() }
            .doOnTerminate { clearLoadingOnTerminate() }
            .toCompletable()

    fun setConnectionDataConfig(active: Boolean, format: ConnectionDataFormat): Observable<Unit> {
        // Read once, so the cache path cleared at the end matches the contract the setting was
        // sent for.
        val customerId = systemDataStore.getCustomerId()
        val activeContract = systemDataStore.getActiveContract()

        // Cleared before the request, so observers see an empty list while the setting changes.
        records.onNext(emptyList())
        return mars.setConnectionDataConfig(
            customerId,
            activeContract,
            ConnectionDataConfigRequest(
                ConnectionDataConfig(
                    active,
                    format.formatDescription
                )
            )
        )
            .subscribeOn(Schedulers.io())
            .map { result ->
                if (result.isError) throw result.error()

                if (!result.response().isSuccessful) {
                    throw createException(result.response())
                }
            }
            .flatMap { contractModel.forceLoadNoCache().toObservable() }
            .doOnCompleted {
                // Runs only after the contract reload completes, so an error in any earlier step
                // skips the cache clear and the refresh.
                clearHttpCacheAndReload(customerId, activeContract)
            }
    }

    private fun createException(response: Response<*>): Exception {
        // a 400 response with a readable error body becomes the converted error,
        // everything else an HttpException
        return response.errorBody()?.let {
            errorConverter.convert(it)
        }?.takeIf {
            // For example, a 400 with an error body becomes toMarsError(), while a 500, or a 400
            // without a body, becomes an HttpException.
            response.code() == 400
        }?.run {
            toMarsError()
        } ?: HttpException(response)
    }

    private fun setLoadingTrue() {
        loadingRecords.onNext(true)
    }

    private fun setLoadingFalse() {
        loadingRecords.onNext(false)
    }

    private fun clearLoadingOnTerminate() {
        loadingRecords.onNext(false)
    }

    // drops the cached connection data response and loads it again
    private fun clearHttpCacheAndReload(customerId: String, contractId: String) {
        wipeDataModel.clearHttpCache("/$customerId/contracts/$contractId/connection-data")
        // The refresh is not returned, so the caller's Observable completes without waiting for
        // it.
        refreshConnectionData().subscribeCompletableInBackgroundDefault()
    }
}
