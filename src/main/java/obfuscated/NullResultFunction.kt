/*
 * A singleton function with no arguments that always returns null.
 */
package obfuscated

object NullResultFunction : Function0<Any?> {
    override fun invoke(): Any? = null
}
