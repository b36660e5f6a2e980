/*
 * Singleton no-argument function whose every call returns null.
 */
package obfuscated

internal object EmptySupplier : () -> Any? {
    override fun invoke(): Any? {
        return null
    }
}
