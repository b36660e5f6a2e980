/*
 * Builds the slider's drag handling each time a pointer change arrives. A fresh end action and a
 * fresh drag handler are made from the captured state, then passed with the change to a gesture
 * routine.
 */
package obfuscated

import androidx.compose.foundation.gestures.u

/**
 * Drag gesture handling of the slider: reports drag end and updates the position while dragging.
 */
internal class SliderDragSuspendFunction(
    private val onValueChangeFinished: Function0<Unit>,
    private val valueRange: FloatRangeValue<Float>,
    private val rawOffset: MutableState<Float>,
    private val trackEnd: AtomicCounters.SliderMetric,
    private val trackStart: AtomicCounters.SliderMetric,
    private val strokeRadius: AtomicCounters.SliderMetric,
    private val onValueChangeState: State<Function2<Float, NoopBudget, Unit>>,
    private val enabled: Boolean,
    private val isRtl: Boolean
) : suspend (PointerInputChange) -> Unit {
    override suspend fun invoke(pointerInputChange: PointerInputChange) {
        val onValueChangeFinishedAction = OnValueChangeFinishedAction(onValueChangeFinished, enabled)
        // The handler gets the state holders themselves rather than their current values, along
        // with the track metrics, value range, enabled flag and layout direction.
        val sliderDragHandler2 = SliderDragHandler2(enabled, rawOffset, isRtl, trackEnd, trackStart, onValueChangeState, strokeRadius, valueRange)
        // The end action goes before the drag handler, next to the pointer change.
        u.h(pointerInputChange, onValueChangeFinishedAction, sliderDragHandler2)
    }
}
