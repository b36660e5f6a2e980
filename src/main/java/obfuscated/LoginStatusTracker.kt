/*
 * Sends a user_login_status analytics event for each emitted value, with the action chosen by
 * whether that value is true.
 */
package obfuscated

internal class LoginStatusTracker<T>(val tracker: AnalyticsTracker) : ValueSink<T> {
    override suspend fun emit(value: T) {
        // The value is cast to Boolean, so a non-Boolean T throws ClassCastException here.
        val loginStatus = if (value as Boolean) {
            "eingeloggt"
        } else {
            "nicht-eingeloggt"
        }

        tracker.dispatchEvent(
            eventName = "user_login_status",
            eventAction = loginStatus
        )
    }
}
