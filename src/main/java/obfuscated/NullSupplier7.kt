/*
 * Singleton supplier that returns null on every call.
 */
package obfuscated

internal object NullSupplier7 : () -> Any? {
    override fun invoke(): Any? = null
}
