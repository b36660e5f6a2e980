/*
 * Emits into the collector the screen lists built from the given observable screen states, or a
 * single empty list when there are none.
 */
package obfuscated

@ClassTag
class EmptyTransitionLambda {
    suspend operator fun invoke(
        someFlowCollector: FlowCollector<List<NavScreen>>,
        flows: List<ObservableState<NavScreen>>,
    ) {
        // With no input states, the result is one immutable empty list, so the collector still
        // receives exactly one value.
        val flow = if (flows.isEmpty()) {
            flowOf(emptyList<NavScreen>().toImmutableList())
        } else {
            CombinedScreensFlow(
                flows
                    .asFlatIterable()
                    .toTypedArray<Flow<NavScreen>>()
            )
        }
        // emitAll suspends until the chosen flow completes.
        someFlowCollector.emitAll(flow)
    }
}
