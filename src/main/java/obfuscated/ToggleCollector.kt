/*
 * Reads each emitted value as a Boolean pair of enabled and initialized flags, which throws
 * ClassCastException for other values. It then runs TrackingStateUpdate for the view model through
 * withContext on MainDispatcherHolder's immediate dispatcher.
 */
package obfuscated

internal class ToggleCollector<T>(val viewModel: Tracking) : Flow2<T> {

    override suspend fun emit(t: T) {
        val (isEnabled: Boolean, isInitialized: Boolean) = t as Pair<Boolean, Boolean>

        val defaultNumRetries: Int = Tracking.defaultFlags
        val tracking = viewModel
        val dispatchers = ThemeTokens2.instance

        CoroutineLauncher.withContext(MainDispatcherHolder.dispatcher.immediate(), TrackingStateUpdate(tracking, isEnabled, isInitialized, null))
    }
}
