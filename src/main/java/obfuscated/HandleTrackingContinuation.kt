/*
 * Hands trackingFlow, the scope and a ConnectionDataConfigHandler for this view model to
 * launchCollector.
 */
package obfuscated

import kotlinx.coroutines.CoroutineScope

internal suspend fun ConnectionDataConfigViewModel.handleTracking(scope: CoroutineScope) {
    launchCollector(this.trackingFlow, scope, ConnectionDataConfigHandler(this, 1))
}
