/*
 * A function on Int that throws NullPointerException for every input.
 */
package obfuscated

public class ThrowingIntegerFunction : Function1<Int, Any?> {
    public override fun invoke(value: Int): Any? {
        throw NullPointerException()
    }
}
