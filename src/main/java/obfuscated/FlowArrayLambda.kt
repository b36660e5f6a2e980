/*
 * Wraps a lateinit array of flows as a function that takes no arguments.
 */
package obfuscated

import kotlin.jvm.functions.Function0

class FlowArrayLambda protected constructor() : LambdaBase<Array<Any?>>(0), Function0<Array<Any?>> {
    /**
     * This must be assigned before invoke, because reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var flowArray: Array<Flow<Any?>?>

    override fun invoke(): Array<Any?> {
        val array = flowArray
        val size = array.size
        Intrinsics.n()
        throw NullPointerException()
    }
}
