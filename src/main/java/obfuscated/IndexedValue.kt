/*
 * Pairs an int index with a value; T is covariant (out).
 */
package obfuscated

data class IndexedValue<out T>(public val index: Int, public val value: T)
