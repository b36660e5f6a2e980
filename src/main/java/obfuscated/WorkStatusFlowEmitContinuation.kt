/*
 * Continuation for the emit function of a map over work status flow data, as its DebugMetadata
 * records. When resumed it saves the result, sets the sign bit of label and calls outer.emit again
 * with null and itself. Visibility checks are suppressed so ContinuationImpl can be subclassed.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package obfuscated

import kotlin.Result
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.coroutines.jvm.internal.DebugMetadata

@DebugMetadata(c = "androidx.work.impl.model.WorkSpecDaoKt\$getWorkStatusPojoFlowDataForIds\$\$inlined\$map\$1\$2", f = "WorkSpecDao.kt", l = [223], m = "emit")
class WorkStatusFlowEmitContinuation : ContinuationImpl {
    @JvmField var l0: Any? = null
    @JvmField var label: Int = 0
    @JvmField var result: Any? = null
    @JvmField val outer: WorkStatusMapCollector

    constructor(outer: WorkStatusMapCollector, completion: Continuation<Any?>?) : super(completion) {
        this.outer = outer
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Example: label 1 becomes 0x80000001, keeping the step in the low bits.
        this.label = this.label or Integer.MIN_VALUE
        return outer.emit(null, this)
    }
}
