/*
 * Continuation for the emit function of an inlined collectWhile inside takeWhile, as its
 * DebugMetadata records. On resume it stores the result, marks label with the sign bit and
 * re-enters outer.emit with itself. The l0 and l1 fields are not touched here.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package obfuscated

import kotlin.Result
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.coroutines.jvm.internal.DebugMetadata

@DebugMetadata(c = "kotlinx.coroutines.flow.FlowKt__LimitKt\$takeWhile\$lambda\$6\$\$inlined\$collectWhile\$1", f = "Limit.kt", l = [139, 140], m = "emit")
@SerializationVersion
class TakeWhileEmitContinuation : ContinuationImpl {
    @JvmField var l0: Any? = null
    @JvmField var l1: Any? = null
    @JvmField var label: Int = 0
    @JvmField var result: Any? = null
    @JvmField val outer: TakeWhileCollector

    constructor(outer: TakeWhileCollector, completion: Continuation<Any?>?) : super(completion) {
        this.outer = outer
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Example: a saved label of 2 becomes 0x80000002; the low bits still hold 2.
        this.label = this.label or Integer.MIN_VALUE
        return outer.emit(null, this)
    }
}
