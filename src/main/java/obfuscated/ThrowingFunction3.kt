/*
 * Function of a receiver, an Int and a Long that, whenever invoked, throws IllegalStateException
 * and never returns a value.
 */
package obfuscated

import kotlin.jvm.functions.Function3

/** A function which throws on invocation. */
@AnnotationD
object ThrowingFunction3 :
    Lambda<Any?>(3), Function3<ThrowingFunctionReceiver, Int, Long, Any?> {
    override fun invoke(receiver: ThrowingFunctionReceiver, previousOffset: Int, newLayoutSize: Long): Any? {
        throw IllegalStateException("unexpected")
    }
}
