/*
 * Singleton no-argument function that always returns null.
 */
package obfuscated

internal object NullSupplier3 : () -> Nothing? {
    override fun invoke() = null
}
