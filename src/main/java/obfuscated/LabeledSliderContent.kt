/*
 * Builds the body of a BoxWithConstraints that lays out a CustomSlider and a label Box in a
 * Column. For LabelPosition.Top the label comes first, and otherwise the slider does. Two
 * remembered states tie them together: the thumb offset, which is handed to the wrapped
 * value-change handler, and the label height, which is handed to the size listener. The label's
 * offset is computed from both states and from yOffset in pixels.
 */
package obfuscated

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.offset
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp

/**
 * Content of a slider whose [label] is placed above or below the track, depending on [labelPosition].
 */
internal fun labeledSliderContent(
    labelPosition: LabelPosition,
    value: Float,
    onValueChange: (Float) -> Unit,
    modifier: Modifier,
    enabled: Boolean,
    valueRange: ClosedFloatingPointRange<Float>,
    steps: Int,
    onValueChangeFinished: (() -> Unit)?,
    trackHeight: Dp,
    thumbRadius: Dp,
    colors: SliderColorScheme,
    borderStroke: SliderBorderStroke,
    drawInactiveTrack: Boolean,
    coerceThumbInTrack: Boolean,
    yOffset: Dp,
    label: @Composable () -> Unit,
): @Composable BoxWithConstraintsScope.() -> Unit = {
    val width = constraints.maxWidth.toFloat()
    Column {
        // The density conversion is truncated to whole pixels, so 2.5dp at density 3 gives 7px.
        val yOffsetPx = with(LocalDensity.current) { yOffset.toPx() }.toInt()
        // Initial thumb position, mapped from the value range onto the available width
        val thumbOffset = remember {
            mutableStateOf(
                Offset(scaleValue(valueRange.start, valueRange.endInclusive, value, 0f, width), 0f)
            )
        }
        val labelHeight = remember { mutableStateOf(0) }
        if (labelPosition == LabelPosition.Top) {
            Box(
                Modifier
                    .offset(remember(thumbOffset, labelHeight, yOffsetPx) {
                        TopLabelOffset(yOffsetPx, thumbOffset, labelHeight)
                    })
                    .onSizeChanged(remember(labelHeight) { TopLabelSizeListener(labelHeight) })
            ) {
                label()
            }
            // onValueChange is wrapped together with thumbOffset, and the wrapper is rebuilt only
            // when onValueChange changes identity.
            CustomSlider(
                value,
                remember(thumbOffset, onValueChange) { TopValueChangeHandler(onValueChange, thumbOffset) },
                modifier,
                enabled,
                valueRange,
                steps,
                onValueChangeFinished,
                trackHeight,
                thumbRadius,
                colors,
                borderStroke,
                drawInactiveTrack,
                coerceThumbInTrack,
            )
        } else {
            // The slider is placed first here, so the label Box sits below it and uses the Bottom
            // variants of the offset and the size listener.
            CustomSlider(
                value,
                remember(thumbOffset, onValueChange) { BottomValueChangeHandler(onValueChange, thumbOffset) },
                modifier,
                enabled,
                valueRange,
                steps,
                onValueChangeFinished,
                trackHeight,
                thumbRadius,
                colors,
                borderStroke,
                drawInactiveTrack,
                coerceThumbInTrack,
            )
            Box(
                Modifier
                    .offset(remember(thumbOffset, labelHeight, yOffsetPx) {
                        BottomLabelOffset(yOffsetPx, thumbOffset, labelHeight)
                    })
                    .onSizeChanged(remember(labelHeight) { BottomLabelSizeListener(labelHeight) })
            ) {
                label()
            }
        }
    }
}
