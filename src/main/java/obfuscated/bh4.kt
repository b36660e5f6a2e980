/*
 * Supplies an Int function whose every call throws NullPointerException.
 */
package obfuscated

class ThrowingIntFunction : Function1<Int, Any> {
    override fun invoke(value: Int): Any {
        throw NullPointerException()
    }
}
