/*
 * Singleton zero-argument function that always returns null when invoked.
 */
package obfuscated

object NullSupplier32 : () -> Any? {
    override fun invoke(): Any? = null
}
