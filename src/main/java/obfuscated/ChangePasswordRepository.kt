/*
 * Sends a password change through the client on the IO dispatcher and turns a failure into a
 * ChangePasswordException that carries a mapped error and the server's message. A failure whose
 * parsed error response has no text is logged and rethrown unchanged.
 */
package obfuscated

import de.talvovio.meincongstar.core.network.mars.changepassword.ChangePasswordError
import de.talvovio.meincongstar.core.network.mars.changepassword.ChangePasswordException
import kotlinx.coroutines.withContext

@ServiceScope
@ServiceComponent
internal class ChangePasswordRepository @AnnotationF constructor(
    @NonNullAnnotation private val protectedServices: MarsClient,
    @NonNullAnnotation private val authRepository: AuthRepository
) {

    internal suspend fun changePassword(
        oldPassword: String,
        newPassword: String,
        repeatPassword: String
    ) {
        try {
            withContext(IoDispatchers.IO) {
                protectedServices.changePassword(
                    oldPassword = oldPassword,
                    newPassword = newPassword,
                    repeatPassword = repeatPassword
                )
            }
        } catch (e: Exception) {
            // A null parse result and a missing errorText both lead to the rethrow below, so only
            // responses with a message get mapped.
            val errorResponse = ErrorResponses.parse(e)
            val message = errorResponse?.errorText
            if (message == null) {
                AppLogger.Companion.logWarning(e, "Change password: invalid error response")
                throw e
            }
            val mapping = errorResponse.errorCode
            // An errorCode that matches no ChangePasswordError entry falls back to
            // UNEXPECTED_ERROR, and the server message is kept in either case.
            val error = ChangePasswordError.entries.find {
                it.errorCode == mapping
            } ?: run {
                AppLogger.Companion.logWarning("No error found corresponding to errorCode %d. Fallback to unexpected error $mapping")
                ChangePasswordError.UNEXPECTED_ERROR
            }
            throw ChangePasswordException(error, message)
        }
    }
}
