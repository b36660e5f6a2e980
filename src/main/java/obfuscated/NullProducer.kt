/*
 * Singleton zero-argument function whose every invocation simply returns null.
 */
package obfuscated

object NullProducer : Function0<Any?> {
    override fun invoke(): Any? {
        return null
    }
}
