/*
 * Runs one web-login attempt for a view model. It builds an authorization intent on the IO
 * dispatcher from the auth repository and the tracking parameters. A null intent shows a discovery
 * error; otherwise the current login state is tracked as a web-link click and the intent goes to
 * the callback. A missing activity shows a browser message, cancellation is rethrown, and any
 * other exception is logged and shown as a discovery error, with every message tagged "login".
 */
package obfuscated

import android.content.ActivityNotFoundException
import android.content.Intent
import de.talvovio.meincongstar.R
import kotlin.coroutines.cancellation.CancellationException

private class WebLoginFlowCoroutine(
    private val viewModel: WebLoginViewModel,
    private val loginIntentCallback: (Intent) -> Unit
) {
    suspend operator fun invoke() {
        try {
            val authRepository = viewModel.authRepository
            val authIntent: Intent? = CoroutineLauncher.withContext(
                IoDispatchers.io,
                AuthRequestBlock(
                    authRepository,
                    viewModel.tracking.parameters(),
                    null
                )
            )
            if (authIntent == null) {
                viewModel.notificationHandler.showMessage(
                    R.string.web_login_discovery_error_message,
                    "login"
                )
            } else {
                // Tracking happens before the callback receives the intent, using the login state
                // fetched at that moment.
                viewModel.trackWebLinkClick(viewModel.authRepository.fetchLoginState())
                loginIntentCallback(authIntent)
            }
        } catch (throwable: ActivityNotFoundException) {
            viewModel.notificationHandler.showMessage(
                R.string.browser_not_installed,
                "login"
            )
        } catch (throwable: CancellationException) {
            // Rethrown ahead of the generic catch, so a cancelled coroutine ends quietly instead
            // of being logged and reported as a failed login.
            throw throwable
        } catch (throwable: Exception) {
            AppLogger.e(throwable, "Caught exception while login with app auth")
            viewModel.notificationHandler.showMessage(
                R.string.web_login_discovery_error_message,
                "login"
            )
        }
    }
}
