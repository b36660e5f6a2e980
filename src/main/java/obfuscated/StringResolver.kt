/*
 * Contract for resolving a text string into a value of unspecified type.
 */
package obfuscated

interface StringResolver<T> {
    fun resolve(text: String): Any?
}
