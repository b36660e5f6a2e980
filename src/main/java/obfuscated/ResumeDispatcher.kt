/*
 * A coroutine context element, found through its companion Key, that schedules a continuation in
 * return for a handle and resumes a plain continuation.
 */
package obfuscated

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext

@ApiMarker
interface ResumeDispatcher : CoroutineContext.Element {
    fun schedule(continuation: ScheduledContinuation): DispatchHandle

    fun resume(continuation: Continuation<*>)

    companion object Key : CoroutineContext.Key<ResumeDispatcher>
}
