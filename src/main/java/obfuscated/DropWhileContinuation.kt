/*
 * Suspending body that reads the source and skips values while the predicate holds. It emits the
 * first value the predicate rejects, then emits every value a second iterator from the source
 * yields.
 */
package obfuscated

internal class DropWhileContinuation(
    private val dropWhile: ChannelSource<Any?>,
    private val predicate: suspend (Any?) -> Boolean
) : suspend (FlowCollectorScope<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollectorScope<Any?>) {
        val iterator = dropWhile.iterator()
        while (iterator.hasNext()) {
            val value = iterator.next()
            // If the predicate never returns false, this loop emits nothing.
            if (!predicate(value)) {
                collector.emit(value)
                break
            }
        }
        // everything after the first rejected element is passed on from a fresh iterator
        val remaining = dropWhile.iterator()
        while (remaining.hasNext()) {
            collector.emit(remaining.next())
        }
    }
}
