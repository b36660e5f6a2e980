/*
 * collect passes every flow to FlowCombining.combineAll together with a CombineTransform and the
 * collector. It forwards the suspended marker when combining suspends and turns any other result
 * into Unit.
 */
package obfuscated

/**
 * Combines multiple flows into a single flow.
 */
@ClassMarker
class FlowCombiner2(
    val flows: Array<Emitter<Map<String, StateHolder5>>>
) : Emitter<Map<String, StateHolder5>> {
    override fun collect(collector: ValueSink, continuation: CoroutineContinuation<*>): Any? {
        val result = FlowCombining.combineAll(
            ArrayFactory(flows),
            CombineTransform(3, null),
            continuation,
            collector,
            flows
        )
        if (result === CoroutineMarker.COROUTINE_SUSPENDED) {
            return result
        }
        return Unit
    }
}
