/*
 * Singleton zero-argument function that always returns null.
 */
package obfuscated

object NullSupplier15 : Function0<Any?> {
    override fun invoke(): Any? {
        return null
    }
}
