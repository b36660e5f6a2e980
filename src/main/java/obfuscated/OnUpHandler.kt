/*
 * Pointer handler that calls the optional onUp callback, ignoring the event; a null callback does
 * nothing.
 */
package obfuscated

private class OnUpHandler(private val onUp: (() -> Unit)?) : (PointerEventHit) -> Unit {

    override fun invoke(it: PointerEventHit) {
        onUp?.invoke()
    }
}
