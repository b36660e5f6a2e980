/*
 * Waits for an asynchronous size, stores it on the flow target, and then notifies the callbacks
 * that were waiting for it.
 */
package obfuscated

import java.util.ArrayList
import kotlinx.coroutines.CoroutineScope

class FlowTargetCollector2<ResourceT> internal constructor(
    private val flowTarget: FlowTarget<ResourceT>,
) {
    suspend fun CoroutineScope.resolveSize() {
        (flowTarget.size as AsyncGlideSize).asyncSize()
            .let { size ->
                synchronized(this) {
                    flowTarget.resolvedSize = size

                    // The waiting callbacks are copied and the list is cleared under the lock. The
                    // callbacks then run from the copy after the lock is released.
                    ArrayList(flowTarget.sizeReadyCallbacks).also {
                        flowTarget.sizeReadyCallbacks.clear()
                    }
                }.forEach { it.onSizeReady(size.width, size.height) }
            }
    }
}
