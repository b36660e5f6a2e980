/*
 * Coroutine body that turns the inputs function into a snapshotFlow and collects it with
 * LambdaBlockCollector. The collector also receives the launching scope, the block and a fresh
 * ObjectRef. snapshotFlow re-runs inputs when snapshot state it read changes and emits new
 * distinct values. create keeps the scope passed at launch, and invoke starts a fresh copy.
 * invokeSuspend works as a two-state machine: label 0 starts collecting, and label 1 resumes after
 * collection had suspended.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package obfuscated

import androidx.compose.runtime.snapshotFlow
import kotlin.Result
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class RestartableSuspendBlock(
    private val inputs: Function0<Any?>,
    private val block: Function2<Any?, Continuation<Unit?>, Any?>,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Unit>, Any?> {
    /**
     * Holds the CoroutineScope given to create; the first step reads it.
     */
    private var scope: Any? = null
    var label: Int = 0

    override fun create(o: Any?, completion: Continuation<*>): Continuation<Unit> {
        val it = RestartableSuspendBlock(inputs, block, completion as Continuation<Any?>)
        it.scope = o
        return it
    }

    override fun invoke(o: CoroutineScope, o1: Continuation<Unit>): Any? =
        (create(o, o1) as RestartableSuspendBlock).invokeSuspend(
            Result.success(Unit)
        )

    override fun invokeSuspend(o: Result<Any?>): Any? {
        val suspended: Any = COROUTINE_SUSPENDED
        // Label 1 means the suspended collection has ended, so getOrThrow rethrows a failure or
        // the body returns Unit. Any other nonzero label is an invalid resume.
        if (label != 0) {
            if (label != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            o.getOrThrow()
        } else {
            o.getOrThrow()
            val coroutineScope = scope as CoroutineScope
            val ref = Ref.ObjectRef<Any?>()
            val flow: Flow<Any?> = snapshotFlow(inputs)
            val collector = LambdaBlockCollector(ref, coroutineScope, block)
            // The label is set before collection starts so that a resume after suspension takes
            // the label-1 branch.
            label = 1
            // Collects with this lambda as the continuation so a suspension resumes here.
            val collect: suspend (FlowCollector<Any?>) -> Unit = flow::collect
            // If collection finishes without suspending, execution falls through and returns Unit
            // directly.
            if (collect.startCoroutineUninterceptedOrReturn(collector as FlowCollector<Any?>, this) === suspended) {
                return suspended
            }
        }
        return Unit
    }
}
