/*
 * Adapts a three-argument block into a two-argument suspending function over a FloatProvider.
 * Invoke builds a fresh instance tied to the given provider and completion, then runs its state
 * machine once. InvokeSuspend calls block with null, the stored provider and itself as
 * continuation. If block suspends, the later resume sees label 1, only rethrows any failure, and
 * finishes with Unit.
 */
package obfuscated

import kotlin.Result
import kotlin.coroutines.Continuation
import kotlin.jvm.functions.Function2
import kotlin.jvm.functions.Function3

internal class AnchoredDragSuspendLambda(
    private val block: Function3<Any?, FloatProvider<Any>?, Continuation<Unit>,
        Any?>,
    private val thisRef: ConstantHolder2<Any>,
    completion: Continuation<Any?>?,
) : SuspendLambda(
    arity = 2,
    completion = completion,
),
    Function2<FloatProvider<Any>, Continuation<Unit>, Any?> {

    /**
     * Step of the state machine: 0 before block is started, 1 afterwards; any other value reaches
     * the error branch.
     */
    private var label: Int = 0

    private var provider: FloatProvider<Any>? = null

    public override fun create(value: Any?, completion: Continuation<*>):
            Continuation<Unit> {
        val lambda =
            AnchoredDragSuspendLambda(
                block = block,
                thisRef = thisRef,
                completion =
                    completion as Continuation<Any?>,
            )
        // Each invocation gets its own instance, so the provider is stored here and read back at
        // step 0 rather than shared between calls.
        lambda.provider = value as FloatProvider<Any>?
        return lambda
    }

    public override fun invoke(anchors: FloatProvider<Any>, completion: Continuation<Unit>): Any? =
        (create(value = anchors, completion = completion) as AnchoredDragSuspendLambda).invokeSuspend(
            result = Result.success(value = Unit),
        )

    protected override fun invokeSuspend(result: Result<Any?>): Any? {
        val coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                result.getOrThrow()
                val anchors = provider
                label = 1
                // Label is set to 1 before the call, so a resume after suspension takes the second
                // branch instead of running block again.
                if (block.invoke(null,
                        anchors,
                        this,
                    ) === coroutineSuspended) {
                    return coroutineSuspended
                }
            }
            1 -> {
                result.getOrThrow()
            }
            else -> {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
        }
        return Unit
    }
}
