/*
 * Sends a password change for the logged-in user on the IO dispatcher and turns failures into a
 * typed ChangePasswordException where it can. A refused HTTP status is rethrown as HttpException,
 * so it goes through the same catch as a network failure. The catch parses the exception, maps its
 * error code onto ChangePasswordError and keeps the server's error text. When nothing can be
 * parsed, the original exception is logged and rethrown.
 */
package de.talvovio.meincongstar.features.changepassword

import de.talvovio.meincongstar.core.models.oauth.AuthModel
import de.talvovio.meincongstar.core.network.mars.changepassword.ChangePasswordError
import de.talvovio.meincongstar.core.network.mars.changepassword.ChangePasswordException
import de.talvovio.meincongstar.core.network.mars.changepassword.ChangePasswordRequest
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import obfuscated.ErrorResponseParser
import obfuscated.Logger
import de.talvovio.meincongstar.shared.network.ProtectedServices
import retrofit2.HttpException
import retrofit2.Response

@Singleton
class ChangePasswordModel @Inject constructor(
  private val protectedServices: ProtectedServices,
  private val authModel: AuthModel
) {

  suspend fun changePassword(
    correlationId: String,
    oldPassword: String,
    newPassword: String
  ) {
    try {
      withContext(Dispatchers.IO) {
        // Any exception raised while reading the user name is also caught below and handled like a
        // failed request.
        val userName = authModel.systemDataStore.requireUserName()

        val changePasswordRequest = ChangePasswordRequest(oldPassword, newPassword)
        protectedServices.api.changePassword(correlationId, userName, changePasswordRequest)
          // The result carries a refusal as its status: it goes to the error mapping below.
          .also { if (!it.httpResponse.isSuccessful) throw HttpException(Response.error<Void>(it.errorBody!!, it.httpResponse)) }
      }
    } catch (e: Exception) {
      val errorResponse = ErrorResponseParser.parse(e)
      errorResponse?.let {
        // A parsed response without text is treated like an unparseable one: it is logged and
        // rethrown, not mapped.
        val errorText = it.errorText ?: run {
          Logger.logError(e, "Change password: invalid error response")
          throw e
        }
        val errorCode = it.errorCode
        // A code with no matching entry, for example an unknown server code, becomes
        // UNEXPECTED_ERROR but still carries the server's errorText.
        val dataUsedError = ChangePasswordError.values().firstOrNull { errorErrorResponse ->
          errorErrorResponse.errorCode == errorCode
        } ?: run {
          Logger.logMessage("No error found corresponding to errorCode %d. Fallback to unexpected error $errorCode")
          ChangePasswordError.UNEXPECTED_ERROR
        }
        throw ChangePasswordException(dataUsedError, errorText)
      }
          ?: run {
        Logger.logError(e, "Change password: invalid error response")
        throw e
      }
    }
  }
}
