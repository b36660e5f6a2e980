/*
 * Suspend lambda that receives a value sink and runs against an array of emitters and a transform
 * taking the sink, an array of values and a continuation. invoke calls create, which builds a new
 * instance sharing flows and transform and records the sink as collectorArgument, and then runs
 * that new instance instead of this one, so each call gets its own state.
 */
package obfuscated

import kotlin.jvm.functions.Function3

@GeneratedMarker
@DebugMetadata(
    c = "kotlinx.coroutines.flow.FlowKt__ZipKt\$combineTransform\$6",
    f = "Zip.kt",
    l = [247],
    m = "invokeSuspend"
)
class CombineTransformCollector2(
    private val flows: Array<Emitter<Any?>>,
    private val transform: Function3<ValueSink<Any?>, Array<Any?>, Continuation<Unit>, Any?>,
    completion: Continuation<*>?
) : SuspendLambda(2, completion), Function2<ValueSink<Any?>, Continuation<Unit>, Any?> {
    private var collectorArgument: Any? = null
    private var label = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val lambda = CombineTransformCollector2(flows, transform, completion)
        lambda.collectorArgument = value
        return lambda
    }

    override fun invoke(p1: ValueSink<Any?>, p2: Continuation<Unit>): Any? {
        val lambda = this.create(p1, p2) as CombineTransformCollector2
        return lambda.invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        // label picks the resume point: 0 is the first run, 1 rethrows a failed result or else
        // finishes with Unit, and any other value is an illegal resume.
        when (label) {
            0 -> {
                ResultUtils.throwOnFailure(result)
                val collector = collectorArgument as ValueSink<Any?>
                Intrinsics.needClassReification()
                throw NullPointerException()
            }

            1 -> {
                ResultUtils.throwOnFailure(result)
                return Unit
            }
        }
        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
    }
}
