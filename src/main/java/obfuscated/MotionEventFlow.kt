/*
 * Wraps a MotionEvent flow so that each collection reads the source through a MotionEventCollector
 * wrapping the downstream collector.
 */
package obfuscated

import android.view.MotionEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MotionEventFlow(private val flow: Flow<MotionEvent>) : Flow<MotionEvent> {
    override suspend fun collect(collector: FlowCollector<MotionEvent>) {
        flow.collect(MotionEventCollector(collector))
    }
}
