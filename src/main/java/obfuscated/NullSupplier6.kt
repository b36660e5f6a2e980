/*
 * Stateless singleton supplier whose invoke always returns null.
 */
package obfuscated

object NullSupplier6 : () -> Any? {

    override fun invoke(): Any? = null
}
