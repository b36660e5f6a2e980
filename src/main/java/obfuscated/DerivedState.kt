/*
 * State whose value is computed on each read by passing the current values of all dependencies, in
 * iteration order, to combineAction. Nothing is cached between reads. collect hands this state and
 * the collector to a scoped CollectJob.
 */
package obfuscated

import java.util.concurrent.atomic.AtomicReference

@AnnotationD
@AnnotationC
public class DerivedState<T>(
    @JvmField
    val dependencies: Iterable<FlowState<*>>,
    @JvmField
    val provisions: StateProvider,
) : FlowState<T> {

    @JvmField
    val primaryRef: AtomicReference<Any?> = AtomicReference()

    @JvmField
    val secondaryRef: AtomicReference<Any?> = AtomicReference()

    // Combines the current values of all dependencies into one value
    @JvmField
    val combineAction: CombineFunction = CombineFunction(18, this)

    /**
     * Each read maps every dependency again, so the cost grows with the number of dependencies.
     */
    @Suppress("UNCHECKED_CAST")
    override val value: T
        get() = combineAction.invoke(dependencies.map { it.value }.toTypedArray()) as T

    override suspend fun collect(collector: ValueSink): Nothing {
        Scopes.runScoped(CollectJob(this, collector, null))
    }
}
