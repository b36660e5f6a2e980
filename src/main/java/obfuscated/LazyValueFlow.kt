package obfuscated

/**
 * Flow whose [value] is computed by [factory] on every read.
 */
public class LazyValueFlow<T>(
    private val factory: () -> T,
    private val nextFlow: HotFlow<T>,
) : ValueFlow<T> {

    /**
     * Never completes on its own; it forwards every emission of nextFlow.
     */
    override suspend fun collect(collector: FlowCollector<T>): Nothing {
        coroutineScope {
            nextFlow.collect(collector)
        }
    }

    override val value: T
        get() = factory()
}
