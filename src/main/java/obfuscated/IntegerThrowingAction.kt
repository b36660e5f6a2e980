/*
 * Acts as a one-argument function on Int that throws NullPointerException on every call instead of
 * returning a value.
 */
package obfuscated

import kotlin.jvm.functions.Function1

class IntegerThrowingAction : Function1<Int, Any> {
    public override fun invoke(p1: Int): Any {
        throw NullPointerException()
    }
}
