package de.talvovio.meincongstar.features.pinpuks

import de.talvovio.meincongstar.features.pinpuks.mars.PinPuk
import de.talvovio.meincongstar.shared.SystemDataStore
import de.talvovio.meincongstar.shared.network.MarsService
import retrofit2.HttpException
import retrofit2.adapter.rxjava.Result
import rx.Observable
import javax.inject.Inject

/**
 * Loads the PINs and PUKs of the active contract of the logged-in customer.
 */
class PinPuksModel @Inject constructor(
    private val marsService: MarsService,
    private val systemDataStore: SystemDataStore
) {

    fun pinPuks(): Observable<List<PinPuk>> =
        marsService.getPinPuks(systemDataStore.customerId, systemDataStore.activeContract)
            .flatMap { unwrapResult(it) }

    /**
     * A transport error is passed on; a non-2xx response becomes an HttpException.
     */
    private fun unwrapResult(result: Result<List<PinPuk>>): Observable<List<PinPuk>> {
        val error = result.error()
        if (result.isError && error != null) {
            return Observable.error(error)
        }
        val response = result.response()!!
        return if (response.isSuccessful) {
            Observable.just(response.body().orEmpty())
        } else {
            Observable.error(HttpException(response))
        }
    }
}
