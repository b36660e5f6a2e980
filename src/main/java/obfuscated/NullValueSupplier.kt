/*
 * Singleton function object that returns null on every call.
 */
package obfuscated

internal object NullValueSupplier : () -> Any? {
    override fun invoke(): Any? = null
}
