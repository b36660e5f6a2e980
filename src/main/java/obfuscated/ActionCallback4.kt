/*
 * A callback contract whose single execute method takes no arguments and returns nothing.
 */
package obfuscated

interface ActionCallback4 {
    fun execute()
}
