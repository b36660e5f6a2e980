/*
 * Singleton no-argument function that always returns null.
 */
package obfuscated

object NullSupplier5 : () -> Any? {
    override fun invoke(): Any? {
        return null
    }
}
