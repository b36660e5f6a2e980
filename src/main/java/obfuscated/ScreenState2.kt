/*
 * Declares read access to a screen's enabled, ready and loading state, extras, source and title,
 * plus a listener setter.
 */
package obfuscated

interface ScreenState2 {
    fun isEnabled(): Boolean

    fun setListener(listener: ScreenStateListener?)

    fun isReady(): Boolean

    fun getExtras(): Map<String, Any>

    fun getSource(): ScreenSource

    fun getTitle(): String?

    fun isLoading(): Boolean
}
