/*
 * Resumable frame for running an action while holding a Mutex. On a resume with label 1, it
 * rethrows a failed result, then runs action and unlocks mutex for owner in a finally block, so
 * the lock is released even if action throws. Any label other than 0 or 1 throws
 * IllegalStateException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package obfuscated

import kotlin.Result
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlinx.coroutines.sync.Mutex

@ClassMarker
internal class WithLockContinuation<T> protected constructor() : ContinuationImpl(null) {

    @JvmField
    var mutex: Any? = null

    @JvmField
    var owner: Any? = null

    @JvmField
    var action: Any? = null

    @JvmField
    var label: Int = 0

    var result: Result<Any?> = Result.success(null)

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Clears the top bit that is set on resume. Both label 1 and Int.MIN_VALUE or 1 give 1,
        // and Int.MIN_VALUE alone gives 0.
        val state = (label or Int.MIN_VALUE) - Int.MIN_VALUE
        label = state
        if (state != 0) {
            if (state != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            @Suppress("UNCHECKED_CAST")
            val action = this.action as () -> T
            val owner = this.owner
            val mutex = this.mutex as Mutex
            result.getOrThrow()
            try {
                return action()
            } finally {
                mutex.unlock(owner)
            }
        }
        result.getOrThrow()
        mutex = null
        owner = null
        action = null
        label = 1
        // Always fails on the first resume.
        throw NullPointerException()
    }
}
