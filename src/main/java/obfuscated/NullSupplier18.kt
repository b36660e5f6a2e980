/*
 * Singleton zero-argument function whose invoke always returns null.
 */
package obfuscated

object NullSupplier18 : Function0<Any?> {
    override fun invoke(): Any? = null
}
