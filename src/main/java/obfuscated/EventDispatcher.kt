/*
 * Extends EventHandler with one dispatch method that takes no arguments.
 */
package obfuscated

interface EventDispatcher : EventHandler {
    fun dispatch()
}
