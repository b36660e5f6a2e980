/*
 * Interface that hands out a callback whose single method reports a dismissal.
 */
package obfuscated

@InterfaceMarker
interface DismissCallbackHolder {
    fun getCallback(): Callback

    interface Callback {
        fun onDismiss()
    }
}
