/*
 * Single shared function object whose invoke always returns null, taking no arguments.
 */
package obfuscated

internal object NullSupplier14 : () -> Any? {
    override fun invoke(): Any? = null
}
