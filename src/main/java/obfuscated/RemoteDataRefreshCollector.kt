// Extends the stdlib's internal coroutine base class directly.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package obfuscated

import kotlin.Result
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.DebugMetadata
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.flow.FlowCollector

@DebugMetadata(
        className = "com.urbanairship.remotedata.RemoteData\$refresh\$9",
        sourceFile = "RemoteData.kt",
        lineNumbers = [292],
        methodName = "invokeSuspend")
/**
 * This suspend block takes a Boolean flow collector but never emits to it; it only awaits
 * refreshData on the owning RemoteData.
 */
internal class RemoteDataRefreshCollector(private val `this$0`: RemoteData, completion: Continuation<Any?>?) :
        SuspendLambda(2, completion),
        Function2<FlowCollector<Boolean>, Continuation<Unit>, Any?> {
    var label: Int = 0

    override fun invoke(p1: FlowCollector<Boolean>, p2: Continuation<Unit>): Any? {
        // Each call builds a fresh instance through create, which starts at label 0.
        return (create(p1, p2) as RemoteDataRefreshCollector).invokeSuspend(Result.success(Unit))
    }

    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return RemoteDataRefreshCollector(`this$0`, completion as Continuation<Any?>)
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val label: Int = this.label
        // Label 1 means refreshData suspended earlier and this is its resumption; any other
        // non-zero label is an invalid resume.
        if (label != 0) {
            if (label != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            // Rethrows a failure delivered to the resumption; otherwise the block finishes.
            result.getOrThrow()
        } else {
            result.getOrThrow()
            // The label is advanced before the call, so a later resume lands in the label 1
            // branch.
            this.label = 1
            if (`this$0`.refreshData(this) === COROUTINE_SUSPENDED) {
                return COROUTINE_SUSPENDED
            }
        }
        return Unit
    }
}
