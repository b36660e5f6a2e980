/*
 * Singleton zero-argument function whose every invocation returns null, holding no state.
 */
package obfuscated

object NullSupplier33 : Function0<Any?> {
    override fun invoke(): Any? = null
}
