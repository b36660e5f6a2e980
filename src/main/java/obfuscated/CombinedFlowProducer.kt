/*
 * Flow that, when collected, passes its stored flow array to CombineSupport.combine together with
 * a FlowArrayFactory4, a CombineTransform and the collector. Collection suspends only when combine
 * returns COROUTINE_SUSPENDED; in every other case it finishes at once with Unit.
 */
package obfuscated

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

@Marker
class CombinedFlowProducer(
    @JvmField val flows: Array<Flow<*>>
) : Flow<AutofillTypeSet<out NavScreen>> {

    override suspend fun collect(collector: FlowCollector<AutofillTypeSet<out NavScreen>>) {
        val flows = this.flows
        return suspendCoroutineUninterceptedOrReturn { continuation ->
            val result = CombineSupport.combine(FlowArrayFactory4(flows), CombineTransform(3, null), continuation, collector, flows)
            if (result === COROUTINE_SUSPENDED) result else Unit
        }
    }
}
