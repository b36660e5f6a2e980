/*
 * Declares a callback contract whose single run method takes no arguments and returns nothing.
 */
package obfuscated

interface Action {
    fun run()
}
