/*
 * Wraps the SIM activation calls on MarsService as Rx observables that run the request on the IO
 * scheduler and deliver on the main thread. The calls cover SIM validation, customer creation,
 * adding a contract and credential validation. Each Result passes through a mapper that returns it
 * only on HTTP success and otherwise throws, so most failures reach onError rather than onNext.
 * Logged-in calls take the customer ID from the auth model.
 */
package de.talvovio.meincongstar.features.activatesim

import de.talvovio.meincongstar.features.activatesim.createlogin.ValidateCredentialsError
import de.talvovio.meincongstar.features.activatesim.createlogin.ValidateCredentialsException
import de.talvovio.meincongstar.features.activatesim.mars.AddContractRequest
import de.talvovio.meincongstar.features.activatesim.mars.AddContractResponse
import de.talvovio.meincongstar.features.activatesim.mars.CreateCustomerRequest
import de.talvovio.meincongstar.features.activatesim.mars.CreateCustomerResponse
import de.talvovio.meincongstar.features.activatesim.mars.ValidateCredentialsRequest
import de.talvovio.meincongstar.features.activatesim.mars.ValidateCredentialsResponse
import de.talvovio.meincongstar.features.activatesim.mars.ValidateSimRequest
import de.talvovio.meincongstar.features.activatesim.mars.ValidateSimResponse
import de.talvovio.meincongstar.shared.domain.MSISDN
import de.talvovio.meincongstar.core.models.oauth.AuthModel as MarsAuthModel
import de.talvovio.meincongstar.shared.network.MarsService
import de.talvovio.meincongstar.core.network.StandardErrorResponse
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.adapter.rxjava.HttpException
import retrofit2.adapter.rxjava.Result
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import java.io.IOException
import java.util.UUID
import javax.inject.Inject

class MarsActivateSimModel @Inject constructor(
    private val marsService: MarsService,
    private val errorConverter: Converter<ResponseBody, StandardErrorResponse>,
    private val marsAuthModel: MarsAuthModel
) {

    fun validateSim(
        msisdn: String,
        puk: String
    ): Observable<Result<ValidateSimResponse>> {
        val request = ValidateSimRequest(msisdn, puk)

        // Authentication is checked when validateSim is called, not on subscription, so a login in
        // between does not change the endpoint.
        val responseObservable = if (marsAuthModel.isAuthenticated) {
            marsService.validateSim(marsAuthModel.getCustomerId(), request)
        } else {
            marsService.validateSimNotLoggedIn(request)
        }

        return responseObservable
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map { handleResult(it) }
    }

    fun createCustomer(
        data: CreateCustomerData
    ): Observable<Result<CreateCustomerResponse>> {
        return with(data) {
            // Each call builds a new random UUID, so resubscribing the same observable reuses it,
            // while calling again does not.
            marsService.createCustomerNotLoggedIn(UUID.randomUUID().toString(), CreateCustomerRequest.fromCreateCustomerData(this))
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map { handleResult(it) }
    }

    /**
     * The MSISDN is sent unformatted, and unlike validateSim there is no not-logged-in route; the
     * customer ID is always read from the auth model.
     */
    fun addContract(msisdn: MSISDN, puk: String): Observable<Result<AddContractResponse>> {
        val request = AddContractRequest(
            msisdn.toUnformattedPhoneNumberString(),
            puk
        )
        return marsService.addContract(UUID.randomUUID().toString(), marsAuthModel.getCustomerId(), request)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map { handleResult(it) }
    }

    /**
     * A transport failure rethrows the original throwable. A 400 whose body converts to a non-null
     * error throws its Mars error. Any other status, or a 400 with no body or a null conversion,
     * throws HttpException; for example, a 500 with a readable body still becomes HttpException.
     */
    private fun <T> handleResult(result: Result<T>): Result<T> {
        if (result.isError) {
            throw result.error()!!
        } else {
            val response = result.response()!!
            if (response.isSuccessful) {
                return result
            } else {
                response.errorBody()?.let { body ->
                    val errorResponse = errorConverter.convert(body)
                    if (errorResponse != null && response.code() == 400) {
                        throw errorResponse.toMarsError()
                    }
                }

                throw HttpException(response)
            }
        }
    }

    fun validateCredentials(
        username: String,
        password: String
    ): Observable<Result<ValidateCredentialsResponse>> {
        val request = ValidateCredentialsRequest(username, password)

        // subscribeOn moves the request to IO wherever it appears in the chain, while observeOn
        // placed first still makes map run on the main thread.
        return marsService
            .validateCredentials(request)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .map { handleValidationResult(it) }

    }

    private fun handleValidationResult(result: Result<ValidateCredentialsResponse>): Result<ValidateCredentialsResponse> {
        if (result.isError) {
            throw result.error()!!
        } else {
            val response = result.response()!!
            if (response.isSuccessful) {
                return result
            } else {
                try {
                    val errorResponse = errorConverter.convert(
                        response.errorBody()!!
                    )
                    // On a 400 the error code, text and reason must all be present, or the
                    // not-null assertions throw instead of the credentials exception.
                    if (response.code() == 400) {
                        throw ValidateCredentialsException(
                            errorResponse?.let { ValidateCredentialsError.fromErrorCode(it.errorCode.toInt()) }!!,
                            errorResponse?.errorText!!,
                            errorResponse?.errorReason!!
                        )
                    }
                    throw errorResponse!!.toMarsError()
                } catch (ioe: IOException) {
                    // A caught IOException only prints its trace, so the subscriber gets onNext
                    // with an unsuccessful response and must check isSuccessful itself.
                    ioe.printStackTrace()
                }

                // An unreadable error body leaves the result as it is
                return result
            }
        }
    }

}
