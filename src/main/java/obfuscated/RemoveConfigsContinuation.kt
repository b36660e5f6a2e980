/*
 * Continuation object for SettingsCache.removeConfigs. Each time it is resumed, it stores the
 * incoming result, sets the sign bit of label, and calls removeConfigs again, passing itself. That
 * method can then read result and label to continue from where it stopped.
 */
package obfuscated

@DebugMetadata(
    c = "com.google.firebase.sessions.settings.SettingsCache",
    f = "SettingsCache.kt",
    l = [ 103 ],
    m = "removeConfigs\$com_google_firebase_firebase_sessions"
)
internal class RemoveConfigsContinuation(
    @JvmField val settingsCache: SettingsCache,
    completion: ContinuationImpl?
) : ContinuationImpl(completion) {

    /**
     * Holds the value passed to the most recent invokeSuspend call.
     */
    @JvmField var result: Any? = null
    @JvmField var label: Int = 0

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        val internalFlag: Int = Int.MIN_VALUE
        // ORing in Int.MIN_VALUE sets only the sign bit and leaves the lower bits unchanged; for
        // example, a label of 1 becomes -2147483647.
        this.label = label or internalFlag
        return settingsCache.removeConfigs(this)
    }
}
