/*
 * On each call, supplies a new array filled with nulls whose size matches flowArray.
 */
package obfuscated

import kotlin.jvm.functions.Function0

class FlowArrayFactory(
    private val flowArray: Array<FlowSource<*>>
) : LambdaBase<Array<Any?>>(0), Function0<Array<Any?>> {
    override fun invoke(): Array<Any?> {
        return arrayOfNulls(flowArray.size)
    }

}
