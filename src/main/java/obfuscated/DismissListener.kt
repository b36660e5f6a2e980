/*
 * Extends Listener with a single dismiss callback that takes no arguments.
 */
package obfuscated

interface DismissListener : Listener {
    fun dismiss()
}
