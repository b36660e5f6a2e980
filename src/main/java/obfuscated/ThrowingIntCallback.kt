package obfuscated

/**
 * An Int callback whose invoke always throws NullPointerException.
 */
class ThrowingIntCallback : Function1<Int, Any> {
    override fun invoke(value: Int): Any {
        throw NullPointerException()
    }
}
