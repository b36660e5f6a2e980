/*
 * Wraps a Slider call inside wj0's content lambda, forwarding every parameter positionally and
 * unchanged, so LabeledSlider adds defaults but no behaviour of its own.
 */
package obfuscated

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * By default the value range is 0 to 1 with steps 0, track height and thumb radius come from
 * TrackHeight and ThumbRadius, colors from lQ4.b(), the label sits at gd4.Top with zero y offset,
 * and label is an empty composable rather than null. Because arguments are passed by position,
 * reordering Slider's parameters would silently mismatch same-typed ones such as enabled,
 * drawInactiveTrack and coerceThumbInTrack.
 */
@Composable
internal fun LabeledSlider(
        value: Float,
        onValueChange: (Float) -> Unit,
        modifier: Modifier = Modifier,
        enabled: Boolean = true,
        valueRange: ClosedFloatingPointRange<Float> = 0f..1f,
        steps: Int = 0,
        onValueChangeFinished: (() -> Unit)? = null,
        trackHeight: Dp = TrackHeight,
        thumbRadius: Dp = ThumbRadius,
        colors: kQ4 = lQ4.b(),
        borderStroke: mg0? = null,
        drawInactiveTrack: Boolean = true,
        coerceThumbInTrack: Boolean = false,
        labelPosition: gd4 = gd4.Top,
        yOffset: Dp = 0.dp,
        label: (@Composable () -> Unit)? = {}
) =
        wj0(
                content = {
                    Slider(
                            value,
                            onValueChange,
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
                            labelPosition,
                            yOffset,
                            label
                    )
                }
        )
