/*
 * Contract for types that report an integer count through size().
 */
package obfuscated

@StableContract
interface Sized {
    fun size(): Int
}
