/*
 * When invoked with a scope, it derives a flow from the owner's source, passes it through
 * FlowHelper.stateIn in that scope, and feeds the emissions to the collector.
 */
package obfuscated

class DerivedStateCollector<T>(
    private val owner: DerivedStateFlow<T>,
    private val collector: ValueSink<T>,
) {
    suspend operator fun invoke(scope: CoroutineScopeProvider) {
        val derivedFlow = FlowHelper.derive(owner.source)
        val distinctFlow = FlowHelper.stateIn(derivedFlow, scope)
        distinctFlow.collect(collector)
    }
}
