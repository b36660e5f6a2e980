package obfuscated

import kotlinx.coroutines.suspendCancellableCoroutine

@ClassMarker
class GatedFlow(
    val delegate: CoroutineElement
) : CoroutineElement {
    val gate = CallbackQueue()

    override suspend fun transform(function: (Any?) -> Any?): Any? {
        // Suspend until the gate is opened, then hand over to the delegate
        if (!synchronized(gate.lock) { gate.isActive }) {
            suspendCancellableCoroutine<Unit> { cont ->
                synchronized(gate.lock) {
                    gate.awaiters.add(cont)
                }
                cont.invokeOnCancellation(CallbackRemover(gate, cont))
            }
        }

        return delegate.transform(function)
    }
}
