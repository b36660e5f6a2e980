/*
 * A singleton supplier with no arguments that always returns null.
 */
package obfuscated

object NullResultSupplier : () -> Any? {
    override fun invoke(): Any? = null
}
