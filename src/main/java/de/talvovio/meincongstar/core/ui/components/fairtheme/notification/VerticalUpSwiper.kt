/*
 * Wraps content so that it fades out when hidden and can be dragged upward to dismiss it. A
 * launched effect sets the dismiss distance to the available height and bounds `state.offset` to
 * plus or minus that height. Each drag delta snaps the offset, but only values at or below zero
 * are kept, so the content rises and never sinks below its rest spot. When the drag stops, the
 * fling velocity or the distance travelled chooses between `restore` and `animateDismiss`. The
 * custom layout places children at the bottom end, shifted by the offset.
 */
package de.talvovio.meincongstar.core.ui.components.fairtheme.notification

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.gestures.DraggableState
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.draggable
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.util.fastRoundToInt
import kotlinx.coroutines.launch
import kotlin.math.abs

@Composable
fun VerticalUpSwiper(
    visible: Boolean,
    state: SwiperState,
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit,
) {
    // The enter fade starts at full alpha, so only the exit fade, lasting 600 ms, is visible.
    AnimatedVisibility(
        visible = visible,
        enter = fadeIn(
            initialAlpha = 1f
        ),
        exit = fadeOut(
            animationSpec = tween(600)
        ),
        modifier = modifier,
    ) {
        // Drag callbacks are not suspending, so `snapTo` and the state's other calls run in
        // coroutines launched from this remembered scope.
        val coroutineScope = rememberCoroutineScope()

        // The effect is keyed on `maxHeight`, so it reruns when the height changes; for example, a
        // `maxHeight` of 800 gives offset bounds of -800 to 800.
        BoxWithConstraints(
            content = {
                LaunchedEffect(key1 = constraints.maxHeight, block = {
                    val dismissDistance = constraints.maxHeight.toFloat()
                    state.dismissDistance = dismissDistance

                    state.offset.updateBounds(-dismissDistance, dismissDistance)
                })

                val dragY = remember { mutableFloatStateOf(0f) }

                val modifierDraggable = Modifier.draggable(
                    orientation = Orientation.Vertical,
                    state = DraggableState { delta ->
                        dragY.floatValue = delta
                        // Each delta launches its own coroutine, which reads `offset.value` only
                        // when it runs.
                        coroutineScope.launch {
                            // Upward deltas always pass this check; downward deltas pass only
                            // while the content is already raised, so pulling down from rest does
                            // nothing.
                            if (delta < 0 || state.offset.value < 0) {
                                val newOffset = state.offset.value + delta
                                // With an offset of -30, a delta of +50 gives 20, which is
                                // skipped, so the offset stays at -30 rather than reaching 0.
                                if (newOffset <= 0) state.offset.snapTo(newOffset)
                            }
                        }
                    },
                    enabled = !state.isDismissed.value,
                    onDragStopped = {
                        coroutineScope.launch {
                            // `dragY` holds only the last delta, so this test depends on the final
                            // movement direction or on the content already being raised.
                            if (dragY.floatValue < 0 || state.offset.value < 0) {
                                // This is the absolute offset in pixels.
                                val progress = abs(state.offset.value)

                                when {
                                    // An upward fling over 4000 px/s dismisses even with little
                                    // progress; a downward one restores.
                                    it < -4000 -> {
                                        // regardless of progress, a high velocity should always perform the intended action
                                        state.animateDismiss(animDismiss = true, velocity = it)
                                    }

                                    it > 4000 -> {
                                        state.restore()
                                    }

                                    // For example, a `dismissDistance` of 800 and a
                                    // `thresholdFraction` of 0.5 give a threshold of 400; progress
                                    // of 300 restores, while 450 dismisses.
                                    progress < state.dismissDistance * state.thresholdFraction -> {
                                        // if the progress is not sufficient to reach the threshold, the item should return to its "place"
                                        state.restore()
                                    }

                                    else -> {
                                        // otherwise, perform an animated dismissal
                                        state.animateDismiss(animDismiss = true, velocity = it)
                                    }
                                }
                            }
                        }
                    }
                )

                Layout(
                    content = content,
                    modifier = modifierDraggable,
                    measurePolicy = remember(state) {
                        // `remember(state)` builds a new policy only when a different state object
                        // is passed.
                        MeasurePolicy { measurables, constraints ->

                            layout(width = constraints.maxWidth, height = constraints.maxHeight) {
                                // The offset is read during placement, so offset changes cause
                                // children to be placed again without being measured again.
                                val offset = state.offset.value
                                // The minimums are reset to zero so that each child keeps its own
                                // size instead of filling the box.
                                val childList =
                                    measurables.map { it.measure(constraints.copy(minWidth = 0, minHeight = 0)) }
                                // children are aligned to the bottom end and shifted by the current swipe offset
                                childList.forEach { child ->
                                    val offsetX = constraints.maxWidth - child.width
                                    // A `maxHeight` of 800 and a child height of 200 give a y of
                                    // 600; an offset of -150 places the child at 450.
                                    val offsetY = constraints.maxHeight - child.height
                                    child.place(
                                        x = offsetX,
                                        y = offsetY + offset.fastRoundToInt(),
                                        zIndex = 0f
                                    )
                                }
                            }
                        }
                    }
                )
            }
        )
    }
}
