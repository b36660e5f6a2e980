/*
 * A contract for types that expose a SelfParser and a text content description.
 */
package obfuscated

interface Described {
    fun parser(): SelfParser

    val contentDescription: String
}
