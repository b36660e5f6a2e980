/*
 * Stores the slider's settings and track state. Each call to handle builds a drag-end action from
 * the finish callback and enabled flag, and a drag action from the offset, direction, track
 * bounds, stroke radius and value range, then passes both with the gesture scope to a Compose
 * gestures helper.
 */
package obfuscated

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import kotlin.jvm.internal.Ref

/**
 * trackStart, trackEnd and strokeRadius are shared mutable FloatRef holders, so values written to
 * them after construction are seen by actions built later in handle.
 */
internal class ColorfulSliderDragHandler(
    private val enabled: Boolean,
    private val onValueChangeFinished: (() -> Unit)?,
    private val rawOffset: MutableState<Float>,
    private val isRtl: Boolean,
    private val trackEnd: Ref.FloatRef,
    private val trackStart: Ref.FloatRef,
    private val onValueChangeState: ComposeState<(Float, Offset) -> Unit>,
    private val strokeRadius: Ref.FloatRef,
    private val valueRange: FloatRangeValue<Float>
) {

    suspend fun handle(scope: DragGestureScope) {

        val dragEndAction = SliderDragEndAction(onValueChangeFinished, enabled)

        androidx.compose.foundation.gestures.u.h(
            scope,
            dragEndAction,
            SliderDragAction(
                enabled,
                rawOffset,
                isRtl,
                trackEnd,
                trackStart,
                onValueChangeState,
                strokeRadius,
                valueRange
            )
        )
    }
}
