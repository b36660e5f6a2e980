/*
 * Listener extending BaseListener that receives view events through onEvent.
 */
package obfuscated

interface ViewEventListener : BaseListener {
    fun onEvent(event: ViewEvent)
}
