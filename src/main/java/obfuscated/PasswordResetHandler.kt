/*
 * Resets a user's password and turns the server's answer into either the response or a typed
 * exception. resetPassword runs ResetPasswordCall on the IO dispatcher. On HTTP success it passes
 * the returned user name to updateAuthState and returns the body. Otherwise it decodes the error
 * body with errorConverter and throws one of three exceptions, chosen by the Retry-After header
 * and the status code. updateAuthState writes the stored msisdn only when it is empty or differs,
 * then asks for the rating dialog.
 */
package obfuscated

import android.content.res.Resources
import android.text.TextUtils
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.core.network.StandardErrorResponse
import de.talvovio.meincongstar.core.network.mars.resetpassword.BruteForceProtectionError
import de.talvovio.meincongstar.core.network.mars.resetpassword.SetPasswordResponse

@AnnotationA @AnnotationB @AnnotationC
class PasswordResetHandler
@AnnotationF constructor(
    @AnnotationG val errorConverter: ErrorConverter<ResponseBody, StandardErrorResponse>,
    @AnnotationG val authRepository: AuthRepository,
    @AnnotationG val dialogProvider: DialogProvider,
    @AnnotationG val publicServices: PublicServices,
    @AnnotationG val resources: Resources,
) {

    suspend fun resetPassword(token: String, userName: String, newPassword: String): SetPasswordResponse {
        val setPasswordResult =
            CoroutineLauncher.withContext(
                AppDispatchers.io,
                ResetPasswordCall(
                    this,
                    userName,
                    newPassword,
                    token,
                    null
                )
            )

        // A successful status with a null body still fails, throwing ResponseException instead of
        // returning.
        if (setPasswordResult.raw.isSuccessful) {
            val resetResponse = setPasswordResult.body
                ?: throw ResponseException(setPasswordResult)

            val returnedUserName = resetResponse.userName
            updateAuthState(returnedUserName)
            return resetResponse
        }

        // Both checkNotNull calls throw IllegalStateException if the error body is missing or
        // cannot be converted, before any typed exception is built.
        val errorResponseBody = checkNotNull(setPasswordResult.errorBody)
        val error = checkNotNull(errorConverter.convert(errorResponseBody))

        val errorCode = error.errorCode
        // Without an errorText from the server, the generic error dialog string becomes the
        // message.
        var message = error.errorText ?: resources.getString(R.string.error_dialog_message)
        val errorReason = error.errorReason
        val rawResponse = setPasswordResult.raw

        // A Retry-After header marks the brute force protection
        throw when (rawResponse.headers.get("Retry-After")) {
            null -> {
                // With no Retry-After header, a 404 gives ClientErrorException carrying 404, while
                // a 503 gives ApiException with status 0.
                when (rawResponse.code) {
                    in (400..499) -> {
                        ClientErrorException(
                            message,
                            rawResponse.code,
                            errorCode,
                            errorReason
                        )
                    }
                    else -> ApiException(message, 0, errorCode, errorReason)
                }
            }
            else -> {
                BruteForceProtectionError(
                    message,
                    error.errorCode,
                    error.errorReason
                )
            }
        }
    }

    private suspend fun updateAuthState(userName: String?) {
        authRepository.systemDataStore.run {
            val currentMsisdn = msisdn.value
            // A stored "" with userName null is rewritten to ""; equal non-empty names cause no
            // write.
            if (TextUtils.isEmpty(currentMsisdn) || currentMsisdn != userName) {
                msisdn.value = userName ?: ""
            }

            // Shown after every successful reset, whether or not the msisdn changed.
            dialogProvider.show("PLAY_STORE_RATING")
        }

    }
}
