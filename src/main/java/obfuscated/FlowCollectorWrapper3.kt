/*
 * Flow that collects its upstream through a CollectorWrapper built around the downstream
 * collector, so emissions go to that wrapper rather than straight to the caller's collector.
 */
package obfuscated

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

@GeneratedMarker
public class FlowCollectorWrapper3(val upstream: Flow<GradientStop<out ContentState, out ErrorState.Detail>>) : Flow<GradientStop<out ContentState, out ErrorState.Detail>> {
    public override suspend fun collect(collector: FlowCollector<GradientStop<out ContentState, out ErrorState.Detail>>) {
        upstream.collect(CollectorWrapper(collector))
    }
}
