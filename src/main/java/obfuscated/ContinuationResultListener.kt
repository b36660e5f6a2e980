/*
 * Bridges a result callback to a cancellable continuation: a result resumes it normally, and an
 * error resumes it with that exception. Both paths act only while continuation.isActive is true,
 * so a callback arriving when it is inactive is ignored.
 */
package obfuscated

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class ContinuationResultListener(
    val continuation: CancellableHandle<FlowDataHolder>,
) : ResultCallback<FlowDataHolder, TypedException> {

    override fun onResult(result: FlowDataHolder) {
        if (continuation.isActive) {
            continuation.resume(result)
        }
    }

    override fun onError(error: TypedException) {
        if (continuation.isActive) {
            continuation.resumeWithException(error)
        }
    }
}
