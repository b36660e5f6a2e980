/*
 * Singleton function object whose invoke always returns null.
 */
package obfuscated

object NullProvider14 : () -> Nothing? {
    override fun invoke() = null
}
