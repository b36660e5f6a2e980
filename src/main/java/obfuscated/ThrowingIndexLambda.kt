/*
 * Function of an Int that never returns a value; every call throws NullPointerException.
 */
package obfuscated

public class ThrowingIndexLambda : Function1<Int, Any> {
    override fun invoke(p1: Int): Any {
        throw NullPointerException()
    }
}
