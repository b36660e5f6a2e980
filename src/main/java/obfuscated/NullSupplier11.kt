/*
 * Singleton function that takes no arguments and always returns null.
 */
package obfuscated

object NullSupplier : () -> Any? {
    override fun invoke(): Any? = null
}
