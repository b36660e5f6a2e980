package obfuscated

// Starts observing the source with the given observer when the block runs.
internal class AsFlowObserverContinuation(
    private val source: androidx.lifecycle.y<Any?>,
    private val observer: FlowObserver<Any?>
) : suspend (LaunchScope) -> Unit {

    /**
     * Observation starts only when the block runs, not when this object is built.
     */
    override suspend fun invoke(scope: LaunchScope) {
        source.f(observer)
    }
}
