/*
 * Singleton zero-argument function whose every call returns null.
 */
package obfuscated

object NullResultFunction6 : Function0<Any?> {
    override fun invoke(): Any? {
        return null
    }
}
