/*
 * Delays every transform call until the shared gate reports isActive, then forwards it to the
 * delegate. Waiting callers park their continuations in gate.awaiters, always under gate.lock.
 */
package obfuscated

import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

@ClassMarker
class GatedFlow(
    val delegate: CoroutineElement
) : CoroutineElement {
    val gate = CallbackQueue()

    override suspend fun transform(function: (Any?) -> Any?): Any? {
        // Suspend until the gate is opened, then hand over to the delegate
        if (!synchronized(gate.lock) { gate.isActive }) {
            suspendCancellableCoroutine<Unit> { cont ->
                val open = synchronized(gate.lock) {
                    // Checks again under the lock, so an opening between the first check and
                    // enqueueing resumes at once instead of waiting.
                    gate.isActive.also { if (!it) gate.awaiters.add(cont) }
                }
                if (open) {
                    cont.resume(Unit)
                } else {
                    // On cancellation, CallbackRemover is given the gate and this continuation.
                    cont.invokeOnCancellation(CallbackRemover(gate, cont))
                }
            }
        }

        return delegate.transform(function)
    }
}
