/*
 * Building blocks for a drawer: size and animation constants, a Scrim and rememberDrawerState. The
 * Scrim tints the whole area and, only while open, closes the drawer on a tap or an accessibility
 * click. rememberDrawerState gives a state that survives recreation through its saver and allows
 * every state change.
 */
@file:GeneratedMarker

package obfuscated

import androidx.compose.animation.core.TweenSpec
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp

val IconSize = 56.dp

val MinSize = IconSize

val MaxWidth = 400.dp

val DefaultAnimationSpec = TweenSpec<Float>(durationMillis = 256)

@Composable
fun Scrim(
    open: Boolean,
    onClose: () -> Unit,
    fraction: () -> Float,
    color: Color,
) {
    // The label is resolved on each composition and read by the semantics block as the scrim's
    // content description.
    val closeLabel = getString(UiStrings.CloseLabel)
    // Taps and the accessibility click only close while open.
    val dismissModifier =
        if (open) {
            // Keying pointerInput on onClose restarts the tap detector when a different callback
            // is passed, so a tap never calls a stale one.
            Modifier
                .pointerInput(onClose) { detectTapGestures { onClose() } }
                .semantics(mergeDescendants = true) {
                    contentDescription = closeLabel
                    onClick {
                        onClose()
                        // Returning true reports the accessibility click as handled.
                        true
                    }
                }
        } else {
            Modifier
        }
    // The canvas is drawn even when closed; fraction is read inside the draw lambda, so a fraction
    // of 0.5 paints color at half alpha on that draw.
    Canvas(Modifier.fillMaxSize().then(dismissModifier)) {
        drawRect(color, alpha = fraction())
    }
}

@Composable
fun rememberDrawerState(): DrawerState {
    // Remembered so that the same always-true callback feeds both the saver and the initial state.
    val confirmStateChange = remember { { _: DrawerValue -> true } }
    // On restore the saver rebuilds the saved value; a first composition starts Closed.
    return rememberSaveable(saver = DrawerState.Saver(confirmStateChange)) {
        DrawerState(DrawerValue.Closed, confirmStateChange)
    }
}
