/*
 * Simply awaits cancellableShow; the CoroutineScope receiver is not used.
 */
package obfuscated

import kotlinx.coroutines.CoroutineScope

private suspend fun CoroutineScope.TooltipShowSuspend(cancellableShow: suspend () -> Unit) {
    cancellableShow()
}
