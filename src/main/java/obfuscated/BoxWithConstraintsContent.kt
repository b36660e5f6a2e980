/*
 * Places content in a layout whose offset comes from an AnimatedOffsetState: the state's dismiss
 * sequence runs for the constraints' maximum height, vertical drags are taken only while the state
 * is not animating, and measuring goes through a measure policy built on the same state.
 */
package obfuscated

import androidx.compose.foundation.gestures.DraggableState
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.draggable
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Layout
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Composable
internal fun BoxWithConstraintsScope.BoxWithConstraintsContent(
    state: AnimatedOffsetState,
    content: @Composable () -> Unit,
    scope: CoroutineScope,
) {
    val fullHeightPx = SizeUtils.maxHeight(constraints)
    // Keyed on the height, so the sequence restarts only when the maximum height changes.
    LaunchedEffect(fullHeightPx) {
        state.runDismissSequence(fullHeightPx)
    }
    val dragOffset = remember { mutableFloatStateOf(0f) }
    // Re-read on each recomposition, so drags are disabled while isAnimating is true.
    val canDrag = !state.isAnimating.value
    val dragState = DraggableState { delta ->
        dragOffset.floatValue += delta
    }
    val modifier = Modifier
        .draggable(
            state = dragState,
            orientation = Orientation.Vertical,
            enabled = canDrag,
            onDragStopped = {
                scope.launch {
                    state.snapOrAnimate(withFling = false)
                }
            },
        )
    val measurePolicy = remember(state) { AnimatedOffsetMeasurePolicy(state) }
    Layout(content = content, modifier = modifier, measurePolicy = measurePolicy)
}
