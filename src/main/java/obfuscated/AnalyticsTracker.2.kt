package obfuscated

import kotlinx.coroutines.launch

fun logEvent(
    event: String,
) {
    // Launches in the app-wide scope and returns at once, without waiting for the event to be
    // tracked.
    AppScope.instance.launch {
        trackEvent(event)
    }
}
