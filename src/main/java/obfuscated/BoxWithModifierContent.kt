/*
 * Centers content in a box that writes its measured size into sizeState, then runs SizeEffect with
 * a reader of that same state.
 */
package obfuscated

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.unit.IntSize

@Nobfuscated
@Composable
internal fun BoxWithModifierContent(
    modifier: Modifier,
    sizeState: MutableState<IntSize>,
    content: @Composable () -> Unit,
    buttonContent: ButtonContent
) {
    // propagateMinConstraints passes the box's minimum size down, so the content is at least as
    // large as the box's minimum.
    Box(
        modifier = modifier.onSizeChanged { sizeState.value = it },
        contentAlignment = Alignment.Center,
        propagateMinConstraints = true,
    ) {
        content()
        // The lambda reads sizeState when SizeEffect invokes it, so it sees the latest measured
        // size.
        SizeEffect { sizeState.value }
    }
}
