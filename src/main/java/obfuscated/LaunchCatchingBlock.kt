/*
 * Runs block and swallows cancellation. Any other Throwable goes to errorHandler when one is
 * given, or to AppLog.error otherwise, and is not rethrown here.
 */
package obfuscated

import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.catching(block: suspend () -> Unit, errorHandler: ((Throwable) -> Unit)?) {
    try {
        block()
    } catch (cancellationException: CancellationException) {
        // Cancellation ends the block without being reported.
    } catch (th: Throwable) {
        if (errorHandler != null) {
            errorHandler.invoke(th)
        } else {
            AppLog.error(th)
        }
    }
}
