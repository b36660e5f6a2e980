/*
 * Implements EventCallback with an onEvent that does nothing.
 */
package obfuscated

class EmptyCallback : EventCallback {
    override fun onEvent() {
    }
}
