/*
 * Forwards the first element of each emitted pair, as an Int, to the source's listener when one is
 * set.
 */
package obfuscated

import kotlinx.coroutines.flow.FlowCollector

internal class SliderValueCollector<T>(
    @JvmField val source: PositionSource
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        val (index, _) = value as Pair<*, *>
        val position = (index as Number).toInt()
        val listener = source.listener as PositionSource.Listener?
        listener?.onPositionChanged(position)
    }
}
