/*
 * Function reference to ObjectIterable.iterator that can be called as a one-argument function
 * returning the receiver's iterator, declared with arity 1 and its JVM signature.
 */
package obfuscated

import kotlin.jvm.functions.Function1

private class IteratorFunctionReference :
    FunctionReferenceBase<ObjectIterable<Any?>, Iterator<Any?>>(
        1,
        ObjectIterable::class.java,
        "iterator",
        "iterator()Ljava/util/Iterator;",
        0
    ),
    Function1<ObjectIterable<Any?>, Iterator<Any?>> {
    override fun invoke(p1: ObjectIterable<Any?>): Iterator<Any?> {
        return p1.iterator()
    }
}
