/*
 * Lays out and wires up a slider for a given thumb size and constraints. It maps valueRange onto a
 * pixel track, keeps the thumb's raw pixel offset in remembered state, and installs tap and
 * horizontal-drag handlers. These handlers move that offset and report the value scaled back from
 * pixels. Drawing is handed to SliderTrackAndThumb with a fraction computed from value rather than
 * from the raw offset, so the thumb only moves when the caller feeds back a new value.
 */
package obfuscated

import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection

@GeneratedMarker
internal class SliderContent5(
    private val steps: Int,
    private val onValueChange: (Float, Offset) -> Unit,
    private val valueRange: ClosedFloatingPointRange<Float>,
    private val value: Float,
    private val enabled: Boolean,
    private val onValueChangeFinished: (() -> Unit)?,
    private val colors: SliderColorSet,
    private val trackHeight: Dp,
    private val thumb: @Composable () -> Unit,
    private val coerceThumbInTrack: Boolean,
    private val drawInactiveTrack: Boolean,
    private val borderStroke: TrackBorder?
) {
    @Composable
    operator fun invoke(
        thumbSize: IntSize,
        constraints: Constraints
    ) {
    // Negative steps are rejected before any state is remembered.
    if (steps < 0) {
        throw IllegalArgumentException("steps should be >= 0")
    }
    // Gestures read the latest callback through this State, so a new onValueChange lambda does not
    // change the remember keys or restart detection.
    val currentOnValueChange = rememberUpdatedState(onValueChange)
    val tickFractions = remember(steps) {
        stepsToTickFractions(steps)
    }
    val isRtl = LocalLayoutDirection.current == LayoutDirection.Rtl
    val trackWidth = constraints.maxWidth.toFloat()
    // Integer division halves the width before conversion, so a 25 px thumb gives 12.
    val thumbHalfWidth = (thumbSize.width / 2).toFloat()
    val thumbHeight = thumbSize.height.toFloat()
    var trackHalfHeight = with(LocalDensity.current) { trackHeight.toPx() } / 2
    // The usable track starts at whichever is larger: half the thumb or half the track height
    var minPx = if (thumbHalfWidth < trackHalfHeight) trackHalfHeight else thumbHalfWidth
    // For example, a 300 px track with a 12 px half-thumb gives a usable range of 12..288.
    var maxPx = trackWidth - minPx

    // Remembered without keys, so only the first composition's value and bounds seed it; later
    // changes do not reset it here.
    val rawOffset = remember {
        mutableStateOf(scale(valueRange.start, valueRange.endInclusive, value, minPx, maxPx))
    }
    val scaleToOffset = { userValue: Float ->
        scale(valueRange.start, valueRange.endInclusive, userValue, minPx, maxPx)
    }
    // The scaler, the range, the pixel bounds and the offset state are all handed on so that
    // rawOffset can be corrected against value.
    CorrectValueSideEffect(scaleToOffset, valueRange, minPx..maxPx, rawOffset, value)

    val coercedValue = value.coerceIn(valueRange.start, valueRange.endInclusive)
    // Out-of-range values are clamped before the fraction is taken, so value 15 in 0..10 draws as
    // 10.
    val fraction = calcFraction(valueRange.start, valueRange.endInclusive, coercedValue)

    // The keys cover what the tap handler captures. Any change builds a new lambda, and because
    // pointerInput is keyed on it, detection restarts.
    val pressGesture: suspend PointerInputScope.() -> Unit = remember(
        enabled,
        onValueChangeFinished,
        rawOffset,
        isRtl,
        maxPx,
        minPx,
        currentOnValueChange,
        valueRange,
        trackHalfHeight
    ) {
        {
            if (enabled) {
                detectTapGestures { position ->
                    val offset = if (isRtl) maxPx - position.x + minPx else position.x
                    // In RTL the tap x is mirrored within the track. With min 12 and max 288, a
                    // tap at 50 gives 250, which is then clamped.
                    rawOffset.value = offset.coerceIn(minPx, maxPx)
                    // The reported value is the offset scaled from pixels back into valueRange,
                    // paired with the raw pointer position.
                    currentOnValueChange.value(
                        scale(minPx, maxPx, rawOffset.value, valueRange.start, valueRange.endInclusive),
                        position
                    )
                    // A tap counts as a complete change, so the finish callback fires immediately.
                    // The drag handler never calls it.
                    onValueChangeFinished?.invoke()
                }
            }
        }
    }
    val dragGesture: suspend PointerInputScope.() -> Unit = remember(
        enabled,
        rawOffset,
        isRtl,
        maxPx,
        minPx,
        currentOnValueChange,
        valueRange,
        trackHalfHeight
    ) {
        {
            if (enabled) {
                detectHorizontalDragGestures { change, dragAmount ->
                    val delta = if (isRtl) -dragAmount else dragAmount
                    // The delta is negated in RTL and added to the offset. Clamping pins the
                    // offset at minPx or maxPx when a drag goes past either end.
                    rawOffset.value = (rawOffset.value + delta).coerceIn(minPx, maxPx)
                    currentOnValueChange.value(
                        scale(minPx, maxPx, rawOffset.value, valueRange.start, valueRange.endInclusive),
                        change.position
                    )
                }
            }
        }
    }
    // Each lambda is both the key and the block, so a new lambda restarts only its own detector.
    val gestureModifier = Modifier
        .pointerInput(pressGesture, pressGesture)
        .pointerInput(dragGesture, dragGesture)

    SliderTrackAndThumb(
        enabled,
        fraction,
        minPx,
        maxPx,
        tickFractions,
        colors,
        trackHeight,
        thumbHalfWidth,
        thumbHeight,
        thumb,
        coerceThumbInTrack,
        drawInactiveTrack,
        borderStroke,
        gestureModifier
    )
    }
}
