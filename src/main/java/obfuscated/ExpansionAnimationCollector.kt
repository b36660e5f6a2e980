/*
 * Turns each back-gesture event into drawer offsets: it eases the progress, sets the expanded flag
 * from the event edge, and interpolates from zero toward targets held in shared Refs.
 */
package obfuscated

import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref

internal class ExpansionAnimationCollector<T> (
    private val stateHolder: DrawerBackProgressState,
    private val isExpanded: Boolean,
    private val expandedOffset: Ref.FloatRef,
    private val collapsedOffset: Ref.FloatRef,
    private val hiddenOffset: Ref.FloatRef,
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        val drawerPredictiveBackEvent = value as BackGestureEvent
        val progress = ProgressCurves.backEasing.transform(drawerPredictiveBackEvent.progress)
        val targetOpen = drawerPredictiveBackEvent.edge == 0
        // Targets are read from the Refs on every emit, so their latest values apply.
        val expandedValue = expandedOffset.element
        val collapsedValue = collapsedOffset.element
        val hiddenValue = hiddenOffset.element

        // Example: built with isExpanded true, an edge-0 event sets false, so expandedOffset heads
        // toward collapsedValue.
        stateHolder.isExpanded = targetOpen != isExpanded

        stateHolder.expandedOffset = lerp(
            start = 0f,
            stop = if (stateHolder.isExpanded) expandedValue else collapsedValue,
            progress
        )

        stateHolder.collapsedOffset = lerp(
            start = 0f,
            stop = hiddenValue,
            progress
        )
    }
}
