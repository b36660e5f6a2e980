/*
 * A single-method functional interface for a callback with no arguments or result.
 */
package obfuscated

public fun interface Listener {
    public fun onEvent()
}
