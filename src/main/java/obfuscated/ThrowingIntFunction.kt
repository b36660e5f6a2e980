/*
 * Function of an Int that always throws NullPointerException when invoked.
 */
package obfuscated

import kotlin.jvm.functions.Function1

public class ThrowingIntFunction : Function1<Int, Any?> {
    override fun invoke(value: Int): Any? {
        throw NullPointerException()
    }
}
