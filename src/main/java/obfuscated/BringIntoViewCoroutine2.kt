/*
 * Runs one suspending visit of the responder's ancestor nodes, using the parent rectangle
 * provider, as a two-argument coroutine lambda. invoke builds a fresh copy through create and
 * starts invokeSuspend, which uses label to tell a first run from a resume.
 */
package obfuscated

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.CoroutineScope

internal class BringIntoViewCoroutine2(
    private val responder: BringIntoViewResponderNode,
    private val parentRect: Function0<Bounds?>,
    p : Continuation<Unit>?
) : SuspendLambda(2, p), Function2 <CoroutineScope, Continuation<Unit>, Any?> {

    internal var label = 0

    override fun create(value: Any?, p : Continuation<*>): Continuation<*> {
        return BringIntoViewCoroutine2(responder, parentRect, p as Continuation<Unit>)
    }

    override fun invoke(p1: CoroutineScope, p2: Continuation<Unit>): Any? {
        return (create(p1, p2) as BringIntoViewCoroutine2).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any {
        when (label) {
            0 -> {
                ResultChecks.throwOnFailure(result)
                // Set before the call so that a resume after suspension enters branch 1 rather
                // than starting the visit again.
                label = 1
                if (AncestorVisitor.visitAncestorNodes(responder, parentRect, this) === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
            }
            // Resumed path: hands the result to ResultChecks.throwOnFailure, then completes with
            // Unit.
            1 -> ResultChecks.throwOnFailure(result)
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }

}
