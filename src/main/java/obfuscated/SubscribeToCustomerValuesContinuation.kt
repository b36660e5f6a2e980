/*
 * Runs a CustomerValuesSubscription for the given tracking on the main-immediate dispatcher and
 * suspends until it finishes.
 */
package obfuscated

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class SubscribeToCustomerValuesContinuation(
    private val tracking: Tracking
) {

    suspend operator fun invoke() {

        // Main.immediate skips redispatching when the caller is already on the main thread.
        val mainImmediate = Dispatchers.Main.immediate
        withContext(mainImmediate, CustomerValuesSubscription(tracking))
    }
}
