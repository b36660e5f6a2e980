/*
 * Resumption state for AutomationEngine's restoreSchedules, with a long field J$0 and object
 * fields L$0 to L$3 besides label and result. invokeSuspend saves the result's value, sets label's
 * top bit, and returns the accessor's result unchanged.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package obfuscated

import kotlin.Result
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class RestoreSchedulesContinuation(
    private val engine: AutomationEngine,
    continuation: ContinuationImpl?
) : ContinuationImpl(continuation) {
    @JvmField
    var `J$0`: Long = 0

    @JvmField
    var `L$0`: Any? = null

    @JvmField
    var `L$1`: Any? = null

    @JvmField
    var `L$2`: Any? = null

    @JvmField
    var `L$3`: Any? = null

    @JvmField
    var label = 0

    @JvmField
    var result: Any? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        label = label or Integer.MIN_VALUE
        return AutomationEngine.`access$restoreSchedules`(engine, this)
    }
}
