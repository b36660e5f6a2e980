/*
 * Backs the password-reset flow in three calls made in order: request an SMS code, confirm the
 * code, then set the new password. The first two wrap suspend calls on ConfirmationCodeModel in Rx
 * Observables. setPassword posts the code and password together through PublicServices. On success
 * it stores the returned user name and shows a success dialog. On failure it converts the error
 * body into one of three exception types and throws it to the caller.
 */
package de.talvovio.meincongstar.features.resetpassword

import android.content.res.Resources
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.core.models.oauth.AuthModel
import de.talvovio.meincongstar.core.network.MarsError
import de.talvovio.meincongstar.core.network.StandardErrorResponse
import de.talvovio.meincongstar.core.network.mars.resetpassword.BruteForceProtectionError
import de.talvovio.meincongstar.features.resetpassword.mars.SetPasswordRequest
import de.talvovio.meincongstar.features.resetpassword.mars.SetPasswordResponse
import de.talvovio.meincongstar.core.ui.validation.InputValidationError
import kotlinx.coroutines.withContext
import obfuscated.AppDispatchers
import obfuscated.DialogEvent
import obfuscated.DialogProvider
import retrofit2.Converter
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import de.talvovio.meincongstar.shared.network.PublicServices
import javax.inject.Singleton
import okhttp3.ResponseBody
import retrofit2.HttpException
import de.talvovio.meincongstar.shared.confirmationcode.ConfirmationCodeModel
import kotlinx.coroutines.runBlocking
import rx.Observable

@Singleton
@HiltViewModel
class ResetPasswordModel @Inject constructor(
    val errorConverter: Converter<ResponseBody, StandardErrorResponse>,
    val authModel: AuthModel,
    val dialogProvider: DialogProvider,
    val publicServices: PublicServices,
    val resources: Resources,
    val confirmationCodeModel: ConfirmationCodeModel
) {
    /**
     * Only savedMsisdn reads this field; the functions below take the number as a parameter
     * instead.
     */
    var msisdn: String = ""

    /** The number the login screen handed over, to start the reset with. */
    val savedMsisdn: String get() = msisdn

    /** Step 1: the stand-in or backend sends a confirmation code to the number by SMS. */
    fun requestConfirmationCode(msisdn: String): Observable<Unit> =
        Observable.fromCallable { runBlocking { confirmationCodeModel.requestConfirmationCode(msisdn, "") } }

    /** Step 2: checks the code the user typed for the number. */
    fun confirmCode(msisdn: String, confirmationCode: String): Observable<Unit> =
        Observable.fromCallable { runBlocking { confirmationCodeModel.validateConfirmationCode(msisdn, confirmationCode) } }

    suspend fun setPassword(
        msisdn: String,
        confirmationCode: String,
        password: String
    ): SetPasswordResponse {

        // Only the network call runs on the IO dispatcher; the code that handles the response runs
        // in the caller's context.
        val response = withContext(AppDispatchers.io) {
            publicServices.setPassword(
                SetPasswordRequest(
                    type = "sms",
                    token = confirmationCode,
                    password = password,
                    msisdn = msisdn
                )
            )
        }

        return if (response.isSuccessful) {
            // A 2xx response with an empty body throws HttpException(response), skipping both the
            // user name store and the success dialog.
            response.body()
                ?.apply {
                    authModel.storeUserName(userName)

                    dialogProvider.show(
                        DialogEvent.Success
                    )
                } ?: throw HttpException(response)
        } else {
            // If the error body is missing, or conversion yields null, checkNotNull throws
            // IllegalStateException instead of one of the mapped errors.
            throw response.errorBody()
                .let { checkNotNull(it) }
                .let(errorConverter::convert)
                .let { checkNotNull(it) }
                .let {
                    val errorCode = it.errorCode
                    // The resource text is used only when the backend sends no errorText.
                    val errorMessage =
                        it.errorText
                            ?: resources.getString(R.string.error_dialog_message)
                    val errorReason = it.errorReason

                    // Check if it is a brute force exception
                    val retryAfterHeader = response.raw()
                        .header("""Retry-After""")

                    // The Retry-After header outranks the status code: a 429 with the header
                    // becomes BruteForceProtectionError, and the same 429 without it becomes
                    // InputValidationError.
                    if (retryAfterHeader != null) {
                        BruteForceProtectionError(
                            errorMessage,
                            errorCode,
                            errorReason,
                        )
                    } else {
                        val httpCode = response.raw().code
                        // The range is inclusive, so 400 and 499 both give InputValidationError
                        // with the status attached, while 500 gives MarsError without it.
                        if (httpCode in 400..499)
                            InputValidationError(
                                errorMessage,
                                errorCode,
                                errorReason,
                                httpCode,
                            )
                        else
                            MarsError(
                                errorMessage,
                                errorCode,
                                errorReason,
                            )
                    }
                }
        }
    }

}
