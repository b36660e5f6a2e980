/*
 * Starts a drag-gesture detector and hands all slider inputs to ColorfulSliderDragBlock: the
 * enabled flag, offset state, layout direction, track start and end, stroke radius, value-change
 * callbacks and value range. This function does no work of its own.
 */
package obfuscated

suspend fun DragGestureScope.colorfulSliderDrag(
    enabled: Boolean,
    rawOffset: MutableComposeState<Float>,
    isRtl: Boolean,
    trackEnd: CapturedRefs.FloatBox,
    trackStart: CapturedRefs.FloatBox,
    onValueChangeState: ComposeState<Function2<Float, NoopBudget, Unit>>,
    strokeRadius: CapturedRefs.FloatBox,
    onValueChangeFinished: () -> Unit,
    valueRange: FloatRangeValue<Float>,
) = detectDrag(
    block = ColorfulSliderDragBlock(
        enabled,
        rawOffset,
        isRtl,
        trackEnd,
        trackStart,
        onValueChangeState,
        strokeRadius,
        onValueChangeFinished,
        valueRange
    )
)
