package obfuscated

import javax.inject.Inject

/**
 * In-app messages module.
 */
@RetainedApiMarker
@PublicApiMarker
@DataClassAnnotation
public class InAppMessages @Inject constructor() {

    public companion object {
        /**
         * Pauses or unpauses live in app messages.
         *
         * @param paused `true` to pause live in app messages, otherwise `false`
         *               to allow messages.
         */
        @JvmStatic
        public fun setPaused(paused: Boolean) {
            val manager = ConsentManager.shared()
            // Holding the lock keeps the stored preference and the flow value in step when callers
            // race.
            synchronized(manager) {
                // The flag is saved before the flow is updated, so collectors never see a value
                // that was not stored.
                manager.preferences.put("com.urbanairship.iam.paused", paused)
                val pausedFlow = manager.engine.pausedFlow
                // Retry until the new value is swapped in.
                do {
                    // The loop ends once compareAndSet succeeds against the value read, which also
                    // replaces any concurrent write.
                    val current = pausedFlow.value
                } while (!pausedFlow.compareAndSet(current, paused))
            }
        }
    }

}
