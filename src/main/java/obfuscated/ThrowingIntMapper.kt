/*
 * A mapper to Int whose invoke throws NullPointerException for any input.
 */
package obfuscated

class ThrowingIntMapper<T>() : Function1<T, Int> {
    override fun invoke(value: T): Int {
        throw NullPointerException()
    }
}
