/*
 * Lays out a horizontal slider track across the box's width. The value is mapped to pixel
 * positions between trackEnd and trackStart, which sit one thumb size in from each edge when the
 * width allows. Position and press offset live in remembered float states that the drag handler,
 * the press modifier and the stop handler share. The drag and bounds helpers are rebuilt only when
 * the range or bounds change.
 */
package obfuscated

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection

@GeneratedMarker
internal class SliderTrackContent(
    private val range: FloatRangeValue,
    private val value: Float,
    private val steps: List<Float>,
    private val interactionSource: InteractionSource,
    private val enabled: Boolean,
    private val colors: ServiceMarker,
    private val thumbOffset: MutableState<Float>
) {
    @Composable
    operator fun invoke(boxScope: BoxWithConstraintsScope) {
        val isRtl = LocalLayoutDirection.current == LayoutDirection.Rtl
        val maxWidth = boxScope.constraints.maxWidth.toFloat()
        val density = LocalDensity.current
        val thumbSize = SliderLayout.thumbSize
        // For example, maxWidth 300 with a 20 px thumb gives trackStart 280 and trackEnd 20. A
        // width of 30 gives 10 for both, so trackWidth becomes 0 rather than negative.
        val trackStart = kotlin.math.max(maxWidth - with(density) { thumbSize.toPx() }, 0.0f)
        val trackEnd = kotlin.math.min(with(density) { thumbSize.toPx() }, trackStart)
        val scope = rememberCoroutineScope()
        // This seed runs only on first composition. The current value and state are handed to
        // syncPosition below on every composition.
        val positionState = remember {
            mutableFloatStateOf(SliderLayout.valueToPosition(range.start.toFloat(), range.endInclusive.toFloat(), value, trackEnd, trackStart))
        }
        val pressOffsetState = remember { mutableFloatStateOf(0.0f) }
        val dragState = remember(trackEnd, trackStart, range) {
            ComposeState(SliderDeltaHandler(positionState, pressOffsetState, trackEnd, trackStart, thumbOffset, range, 2))
        }
        val boundsUpdater = remember(range, trackEnd, trackStart) {
            TrackBoundsUpdater(range, trackEnd, trackStart)
        }
        SliderLayout.syncPosition(boundsUpdater, range, FloatMath3.floatRange(trackEnd, trackStart), positionState, value)
        val stopHandler = remember(steps, trackEnd, trackStart, scope, dragState, null) {
            SliderDeltaHandler(positionState, steps, trackEnd, trackStart, scope, dragState, 1)
        }
        // The press modifier and the drag-stop handler keep this State, so they read the newest
        // handler without being recreated.
        val stopHandlerState = rememberUpdatedState(stopHandler)
        val modifier = Modifier.composed(
            InspectorDefaults.noInfo,
            TrackPressModifier(enabled, dragState, interactionSource, maxWidth, isRtl, pressOffsetState, positionState, stopHandlerState)
        )
        val orientation = DragOrientation.Horizontal
        val isDragging = dragState.isDragging.value
        val onDragStopped = remember(stopHandlerState) { DragStopHandler(stopHandlerState, null) }
        val modifier1 = DragModifiers.draggable(Modifier, dragState, orientation, enabled, interactionSource, isDragging, onDragStopped, isRtl, 32)
        val coercedValue = FloatMath3.clampFloat(value, range.start.toFloat(), range.endInclusive.toFloat())
        val fraction = SliderLayout.fractionOf(range.start.toFloat(), range.endInclusive.toFloat(), coercedValue)
        // This is the usable pixel span, 260 in the example above.
        val trackWidth = trackStart - trackEnd
        val modifier2 = modifier.then(modifier1)
        SliderLayout.SliderTrack(enabled, fraction, steps, colors, trackWidth, interactionSource, modifier2)
    }
}
