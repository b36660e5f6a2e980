/*
 * Collects first and second together, passing their values through transform by way of
 * FlowCombining.runInScope.
 */
package obfuscated

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

@GeneratedMarker
class CombiningFlow(
    val first: FlowSource<*>,
    val second: FlowSource<*>,
    val transform: suspend (Any?, Any?) -> Any?
) : FlowSource<Any?> {

    override fun collect(collector: Flow2, continuation: Continuation<Any?>): Any? {
        val flows = arrayOf(first, second)
        val result = FlowCombining.runInScope(
            CombineDefaults.FACTORY,
            CombineTransformStep(transform, null),
            continuation,
            collector,
            flows
        )
        // A suspended run returns COROUTINE_SUSPENDED so the caller waits; any finished result is
        // replaced with Unit.
        if (result === COROUTINE_SUSPENDED) {
            return result
        }
        return Unit
    }
}
