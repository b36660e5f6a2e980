/*
 * Int-to-value function whose every call throws NullPointerException, regardless of input.
 */
package obfuscated

class ThrowingIntMapper2 : Function1<Int, Any?> {
    override fun invoke(value: Int): Any? {
        throw NullPointerException()
    }
}
