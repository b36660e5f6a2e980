/*
 * Functional interface, so a lambda taking a prefix and a key can implement it.
 */
package obfuscated

fun interface PairCallback {
    fun onNamedValue(prefix: String, key: String)
}
