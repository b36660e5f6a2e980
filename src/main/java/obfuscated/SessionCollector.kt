/*
 * Stores the last value given to setDuration as the session id, starting at 0. get reports that id
 * as a one-entry map under a fixed key. The enabled flag is only stored and returned, and get does
 * not check it.
 */
package obfuscated

class SessionCollector : DurationListener, ResultSupplier<Map<String, Any?>> {
    var sessionId: Long = 0
    var active: Boolean = false

    override fun setDuration(duration: Long) {
        sessionId = duration
    }

    override fun get(): Map<String, Any?> {
        return mapOf(Pair("tealium_session_id", sessionId))
    }

    override fun getName(): String{
        return "SessionCollector"
    }

    override fun isEnabled(): Boolean {
        return active
    }

    override fun setEnabled(isEnabled: Boolean) {
        active = isEnabled
    }

    companion object
}
