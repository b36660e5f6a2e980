/*
 * Wraps a Wl9 state and prints it as WaiterEB(state). It keeps the default identity-based
 * equality.
 */
package obfuscated

internal class WaiterEventBox(val state: Wl9) {
    override fun toString(): String = "WaiterEB($state)"
}
