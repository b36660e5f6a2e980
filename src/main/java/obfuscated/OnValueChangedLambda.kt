/*
 * Callback that passes each status to the handler's listener as it stands at call time, and does
 * nothing while no listener is set.
 */
package obfuscated

private class OnValueChangedLambda(private val displayContentHandler: DisplayContentHandler) :
    (SuspendStatus) -> Unit {

    override fun invoke(status: SuspendStatus) {
        val listener = displayContentHandler.listener
        if (listener != null) {
            val marker = CallbackMarker.value
            listener.onValueChanged(status)
        }
    }
}
