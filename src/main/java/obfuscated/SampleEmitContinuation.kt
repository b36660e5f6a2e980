/*
 * Continuation for the emit function of a sample collector, as its DebugMetadata records. On
 * resume it stores the result, marks label and re-enters outer.emit with itself as the
 * continuation, passing null as the value.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package obfuscated

import kotlin.Result
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.coroutines.jvm.internal.DebugMetadata

@DebugMetadata(c = "kotlinx.coroutines.flow.FlowKt__DelayKt\$sample\$2\$values\$1\$1", f = "Delay.kt", l = [273], m = "emit")
internal class SampleEmitContinuation : ContinuationImpl {
    @JvmField var label: Int = 0
    @JvmField var result: Any? = null
    @JvmField val outer: SampleValuesCollector<Any?>

    constructor(outer: SampleValuesCollector<Any?>, completion: Continuation<Any?>?) : super(completion) {
        this.outer = outer
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // OR-ing in Integer.MIN_VALUE sets the sign bit and keeps the low bits. Example: label 1
        // becomes 0x80000001, so emit receives both the saved step and the flag.
        this.label = this.label or Integer.MIN_VALUE
        return outer.emit(null, this)
    }
}
