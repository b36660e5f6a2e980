/*
 * Supplies one shared zero-argument function that always returns null.
 */
package obfuscated

object NullProvider10 : () -> Any? {
    override fun invoke(): Any? = null
}
