/*
 * Singleton no-argument function that always returns null.
 */
package obfuscated

object NullSupplier8 : () -> Any? {
    public override fun invoke(): Any? = null
}
