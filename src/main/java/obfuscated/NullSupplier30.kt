/*
 * A shared function object whose every invocation simply returns null.
 */
package obfuscated

object NullSupplier30 : () -> Any? {
    override fun invoke(): Any? = null
}
