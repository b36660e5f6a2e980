/*
 * Declares two toggle operations: one plain, and one that takes a ToggleCallback and returns a
 * nullable result.
 */
package obfuscated

interface ToggleHandler {
    fun setToggled(toggled: Boolean)
    fun applyToggled(toggled: Boolean, callback: ToggleCallback): Any?
}
