/*
 * Each resumption calls outer.emitTail with a null first argument and this continuation, and
 * returns whatever that call returns.
 */
package obfuscated

import androidx.annotation.Keep
import kotlin.coroutines.Continuation

/**
 * Continuation that resumes [FoldCollector.emitTail].
 */
@Keep
class FoldEmitContinuation(
    private val outer: FoldCollector<Any?>,
    completion: Continuation<Any?>?
) : ContinuationBase(completion) {
    public override fun invokeSuspend(result: Any?): Any? {
        return outer.emitTail(null, this)
    }
}
