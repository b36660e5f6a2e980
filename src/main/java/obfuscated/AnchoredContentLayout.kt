package obfuscated

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned

/** Wraps [content] in a box whose layout bounds are stored in [anchorBounds]. */
internal fun anchoredContent(
    anchorBounds: MutableState<Rect?>,
    content: @Composable () -> Unit,
): @Composable () -> Unit = {
    Box(modifier = Modifier.onGloballyPositioned { coordinates ->
        anchorBounds.value = boundsOf(coordinates)
    }) {
        // The box only wraps this content, so anchorBounds holds its bounds and is rewritten
        // whenever its global position changes.
        content()
    }
}
