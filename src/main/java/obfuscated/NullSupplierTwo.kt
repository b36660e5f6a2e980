/*
 * Singleton no-argument function object whose invoke returns null every call.
 */
package obfuscated

object NullSupplierTwo : () -> Any? {
    override fun invoke(): Any? {
        return null
    }
}
