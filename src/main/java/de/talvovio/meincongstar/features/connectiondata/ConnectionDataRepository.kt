/*
 * Holds the connection-data state. refreshConnectionData fetches records from MarsService with the
 * stored credentials and publishes them on connectionData, and settingsEnabled stays true while
 * that request runs. Failed responses become exceptions through toException, which the config
 * error handler also uses. Any error is then handed to wipeDataModel.handleError.
 * selectedContractRepository is public so the config coroutine can invalidate and refresh it.
 */
package de.talvovio.meincongstar.features.connectiondata

import de.talvovio.meincongstar.core.SystemDataStore
import de.talvovio.meincongstar.core.models.contracts.SelectedContractRepository
import de.talvovio.meincongstar.core.models.wipe.WipeDataModel
import de.talvovio.meincongstar.core.network.StandardErrorResponse
import de.talvovio.meincongstar.core.network.mars.connectiondata.Record
import javax.inject.Inject
import obfuscated.MarsService
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.HttpException
import retrofit2.Response
import retrofit2.adapter.rxjava.Result
import rx.Completable
import rx.schedulers.Schedulers
import rx.subjects.BehaviorSubject

class ConnectionDataRepository @Inject constructor(
    private val mars: MarsService,
    val selectedContractRepository: SelectedContractRepository,
    private val systemDataStore: SystemDataStore,
    private val errorConverter: Converter<ResponseBody, StandardErrorResponse>,
    private val wipeDataModel: WipeDataModel,
) {

    /**
     * Starts false; it turns true on subscribe and false again on terminate or unsubscribe.
     */
    val settingsEnabled = BehaviorSubject.create<Boolean>(false)
    /**
     * Has no initial value, so subscribers receive nothing until a refresh succeeds.
     */
    val connectionData = BehaviorSubject.create<List<Record>>()

    fun refreshConnectionData(): Completable {
        val userName = systemDataStore.username()
        val password = systemDataStore.password()
        // Credentials are read when the Completable is built, not when it is subscribed.
        return mars.getConnectionData(userName, password)
            .doOnSubscribe { settingsEnabled.onNext(true) }
            .subscribeOn(Schedulers.io())
            .map { result: Result<List<Record>> ->
                val response = result.response()
                // Checked before the response is used, because the response is null when the
                // Result carries an error.
                if (result.isError) {
                    throw result.error()
                }
                if (!response.isSuccessful) {
                    throw toException(response)
                }
                connectionData.onNext(response.body())
            }
            .onErrorResumeNext { error -> wipeDataModel.handleError(error) }
            .doOnTerminate { settingsEnabled.onNext(false) }
            .doOnUnsubscribe { settingsEnabled.onNext(false) }
            .toCompletable()
    }

    // A parsable error body on a 400 response becomes the backend's own error, anything else an HttpException.
    fun toException(failure: Response<*>): Exception {
        val errorResponse = failure.errorBody()?.let { errorConverter.convert(it) }
        // For example, a 404 with a parsable body still yields HttpException, and so does a
        // missing error body.
        return if (errorResponse != null && failure.code() == 400) {
            errorResponse.toMarsError()
        } else HttpException(failure)
    }
}
