/*
 * Supplier object whose invoke returns null on every call.
 */
package obfuscated

object NullSupplier12 : () -> Any? {
    override fun invoke(): Any? {
        return null
    }
}
