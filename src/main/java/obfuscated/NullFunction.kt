/*
 * Single shared zero-argument function object; every call returns null.
 */
package obfuscated

object NullFunction : Function0<Any?> {
    override fun invoke(): Any? {
        return null
    }
}
