/*
 * Singleton supplier that returns null on every call.
 */
package obfuscated

object NullSupplier23 : Function0<Any?> {
    override fun invoke(): Nothing? {
        return null
    }
}
