/*
 * Singleton zero-argument function; every invoke call returns null.
 */
package obfuscated

object NullSupplier17 : Function0<Any?> {
    override fun invoke(): Any? = null
}
