/*
 * Completes a web login by exchanging the authorization response on the IO dispatcher. On success
 * it notifies every registered LoginAware component and then loads contracts, and on a false
 * result it shows a negative dialog. A system time error gets its own error notification.
 * Cancellation is rethrown so coroutine cancellation still propagates, and any other exception
 * falls back to the negative dialog.
 */
package obfuscated

import de.talvovio.meincongstar.R
import java.util.concurrent.locks.Lock
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.withContext
import net.openid.appauth.AuthorizationResponse

private suspend fun WebLoginViewModel.handleLoginResult(authorizationResponse: AuthorizationResponse) {
    try {
        val logInSuccess = withContext(IoDispatchers.io) {
            authRepository.exchangeAuthorizationCode(authorizationResponse)
        }
        if (logInSuccess) {
            // Notify every registered component that reacts to a successful login.
            val container = ComponentContainer.getInstance()
            // Listeners are gathered while the container lock is held but invoked only after
            // unlocking, so no callback runs under the lock.
            val lock: Lock = ComponentContainer.getLock()
            lock.lock()
            val listeners: ArrayList<LoginAware>
            try {
                val matching = ArrayList<ComponentContainer.Entry>()
                for (entry in container.components.values) {
                    val type = entry.type()
                    if (type is Class<*> && LoginAware::class.java.isAssignableFrom(type)) {
                        matching.add(entry)
                    }
                }
                listeners = ArrayList()
                for (entry in matching) {
                    // Entries whose get() returns null are skipped.
                    val listener = entry.get() as LoginAware?
                    if (listener != null) {
                        listeners.add(listener)
                    }
                }
            } finally {
                lock.unlock()
            }
            for (listener in listeners) {
                listener.onLoggedIn()
            }
            loadContracts()
        } else {
            showNegativeDialog()
        }
    } catch (e: InvalidSystemTimeException) {
        notificationHandler.showErrorNotification(
            textResId = R.string.login_error_system_time_not_correct,
            destination = "login"
        )
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        showNegativeDialog()
    }
}
