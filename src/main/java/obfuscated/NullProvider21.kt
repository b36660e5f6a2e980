/*
 * Singleton no-argument function that always returns null.
 */
package obfuscated

object NullProvider21: Function0<Any?> {
    override fun invoke() = null
}
