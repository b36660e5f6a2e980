/*
 * Singleton no-argument function that returns null on every call.
 */
package obfuscated

object NullProvider9 : Function0<Any?> {
    override fun invoke(): Any? {
        return null
    }
}
