/*
 * Continuation that rethrows a failed result and otherwise returns the result unchanged.
 */
package obfuscated

import kotlin.coroutines.Continuation

class PassThroughContinuation(completion: Continuation<Any?>?) : RestrictedContinuationBase(completion) {
    override fun invokeSuspend(result: Any?): Any? {
        throwOnFailure(result)
        return result
    }
}
