/*
 * Suspend lambda that starts observing reads of a transition target. It moves through states
 * chosen by label and holds the lock and the target in fields between steps.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package obfuscated

import kotlin.Result
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

@AnnotationD
internal class TransitionStateObserver(
    private val transitionState: TransitionTarget<Any>,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Unit>, Any?> {
    @JvmField
    var `L$0`: Any? = null

    @JvmField
    var `L$1`: Any? = null

    @JvmField
    var label = 0

    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return TransitionStateObserver(transitionState, completion as Continuation<Any?>)
    }

    override fun invoke(
        p1: CoroutineScope,
        p2: Continuation<Unit>
    ): Any? {
        return (create(p1, p2) as TransitionStateObserver).invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        // Label 0 is the first run, 1 is the resumed run, and any other value is rejected.
        if (label != 0) {
            if (label != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            // Resumed after the first suspension point; the lock is always released.
            val state = `L$1` as TransitionTarget<*>?
            val lock = `L$0` as LockHandle?
            result.throwOnFailure()
            try {
                state as SeekableState<*>?
                throw NullPointerException()
            } finally {
                lock!!.unlock(null)
            }
        }
        result.throwOnFailure()
        // This throws ClassCastException if the target is not a SeekableState;
        // TransitionObservers.onStateChanged is registered for reads on it.
        val seekableState = transitionState as SeekableState<Any>
        TransitionObservers.stateObserver.value.observeReads(seekableState, TransitionObservers.onStateChanged, null)
        // Stores the target in L$1 and clears L$0 before moving to label 1, whose branch reads
        // both back.
        `L$0` = null
        `L$1` = transitionState
        label = 1
        throw NullPointerException()
    }
}
