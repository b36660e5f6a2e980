/*
 * Fetches and updates the LegiPin through the protected network services, turning each Retrofit
 * Result into either a body emission or an error on the returned Observable. Both methods
 * subscribe on the IO scheduler and unwrap the Result in flatMap: transport errors are re-emitted
 * as they are, and unsuccessful HTTP responses become exceptions. Only the update path has side
 * effects, activating the Play Store rating dialog on success and mapping a 400 response to an
 * InputValidationError built from the server's error text.
 */
package de.talvovio.meincongstar.features.legipin

import de.talvovio.injection.ApplicationScope
import de.talvovio.meincongstar.features.legipin.mars.LegiPinChangeRequest
import de.talvovio.meincongstar.features.legipin.mars.LegiPinChangeResponse
import de.talvovio.meincongstar.features.legipin.mars.LegiPinResponse
import de.talvovio.meincongstar.shared.inappmessage.Dialog
import de.talvovio.meincongstar.shared.inappmessage.DialogModel
import de.talvovio.meincongstar.shared.network.ProtectedServices
import de.talvovio.meincongstar.shared.network.StandardErrorResponse
import de.talvovio.meincongstar.shared.ui.validation.InputValidationError
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.HttpException
import retrofit2.adapter.rxjava.Result
import rx.Observable
import rx.schedulers.Schedulers
import java.io.IOException
import javax.inject.Inject
import javax.inject.Singleton

@ApplicationScope
@Singleton
class LegiPinModel @Inject constructor(
    private val protectedServices: ProtectedServices,
    private val dialogModel: DialogModel,
    private val errorConverter: Converter<ResponseBody, StandardErrorResponse>
) {

    /**
     * A 204 with no body emits null, a 200 with no body fails with HttpException, and any
     * non-success code such as 500 fails with HttpException.
     */
    fun getLegiPin(): Observable<LegiPinResponse> {
        return protectedServices.legiPin()
            .subscribeOn(Schedulers.io())
            .flatMap { result ->
                if (result.isError) {
                    // An error Result carries no HTTP response, so its throwable is passed
                    // downstream unchanged.
                    Observable.error(result.error()!!)
                } else {
                    if (result.response()!!.isSuccessful) {
                        val body = result.response()!!.body()
                        // A missing body is only accepted for 204 No Content
                        if (body == null && result.response()!!.code() != 204) {
                            Observable.error(HttpException(result.response()!!))
                        } else {
                            Observable.just(body)
                        }
                    } else {
                        Observable.error(HttpException(result.response()!!))
                    }
                }
            }
    }

    fun updateLegiPin(request: LegiPinChangeRequest): Observable<LegiPinChangeResponse> {
        return protectedServices.legiPin(request)
            .subscribeOn(Schedulers.io())
            .flatMap { result ->
                if (result.isError) {
                    Observable.error(result.error()!!)
                } else {
                    if (result.response()!!.isSuccessful) {
                        // The dialog is activated before the body is emitted, and only for a
                        // successful change.
                        dialogModel.activateDialog(Dialog.PLAY_STORE_RATING)

                        Observable.just(result.response()!!.body())
                    } else if (result.response()!!.code() == 400) {
                        // A 400 error body is converted to StandardErrorResponse so callers
                        // receive its errorText as an InputValidationError rather than an
                        // HttpException.
                        try {
                            val errorBody = checkNotNull(result.response()!!.errorBody())
                            val errorResponse = checkNotNull(errorConverter.convert(errorBody))

                            Observable.error(InputValidationError(errorResponse.errorText))
                        } catch (ioException: IOException) {
                            Observable.error(ioException)
                        }
                    } else {
                        // Any other non-success code, for example 401 or 500, is reported as an
                        // HttpException wrapping the response.
                        Observable.error(HttpException(result.response()!!))
                    }
                }
            }
    }

}
