/*
 * Applies a new enabled flag to a predictive back callback and then runs its change listener, if
 * set.
 */
package obfuscated

import kotlinx.coroutines.CoroutineScope

internal class PredictiveBackToggle(
    private val backCallBack : PredictiveBackCallback,
    private val enabled: Boolean,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Disabling an enabled callback with no gesture in progress first calls cancel on its
        // cancelCallback, if any.
        if (!backCallBack.inProgress && !enabled && backCallBack.enabled) {
            backCallBack.cancelCallback?.cancel()
        }
        backCallBack.enabled = enabled
        backCallBack.onEnabledChanged?.invoke()
    }
}
