/*
 * Runs TrackingCustomerSubscription for the owner on Dispatchers.Main.immediate and suspends until
 * it finishes.
 */
package obfuscated

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class SubscribeToCustomerValues(private val owner: Tracking) {
    suspend fun run() {
        withContext(Dispatchers.Main.immediate, TrackingCustomerSubscription(owner, null))
    }
}
