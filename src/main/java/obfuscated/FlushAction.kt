/*
 * Disposing this ComposeResult flushes the ToggleableRipple it was given.
 */
package obfuscated

class FlushAction(val target: ToggleableRipple) : ComposeResult {
    override fun dispose() {
        target.flush()
    }
}
