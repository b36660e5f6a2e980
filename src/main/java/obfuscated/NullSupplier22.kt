/*
 * Singleton no-argument function object whose invoke always returns null.
 */
package obfuscated

object NullValueSupplier : () -> Any? {
    override fun invoke(): Any? = null
}
