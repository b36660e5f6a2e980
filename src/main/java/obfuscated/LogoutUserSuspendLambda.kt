/*
 * Suspending logout step. It refreshes the auth state when a refresh token exists, then calls the
 * logout API only when the endpoint and the token are both present.
 */
package obfuscated

import android.net.Uri

class LogoutUserSuspendLambda(
    private val refreshToken: String?,
    private val authRepository: AuthRepository,
    private val logoutEndpoint: Uri?
)
{
    suspend operator fun invoke() {
        if (refreshToken != null) {
            // This call is outside the try block, so its exceptions reach the caller.
            authRepository.refreshAuthState()
        }

        try {
            if (logoutEndpoint != null && refreshToken != null) {
                authRepository.webLoginServices.api.logout(logoutEndpoint.toString(), refreshToken, "YOUR_CLIENT_ID")
            }

            AppLogger.info("logout successful")
        }
        catch (e: Exception) {
            // Logout failures are logged and swallowed, never rethrown.
            AppLogger.error(e, "error during logout")
        }
    }

}
