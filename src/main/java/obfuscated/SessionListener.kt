/*
 * Session callback contract with an enabled flag, plus the known subscriber names and a session-id
 * holder.
 */
package obfuscated

interface SessionListener {

    fun onSessionChanged(sessionInfo: SessionDetails)

    val isEnabled: Boolean

    enum class SubscriberName {
        CRASHLYTICS,
        PERFORMANCE,
        MATT_SAYS_HI
    }

    data class SessionDetails(val sessionId: String)
}
