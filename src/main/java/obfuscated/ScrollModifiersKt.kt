/*
 * Creates saveable scroll state, and a modifier that chains a call to X.a with a
 * ScrollingLayoutElement for vertical or horizontal scrolling.
 */
package obfuscated

import androidx.compose.foundation.ScrollingLayoutElement
import androidx.compose.foundation.X
import androidx.compose.runtime.Composable
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier

@Composable
fun rememberContentState(): ContentState {
    // rememberSaveable with ContentState.Saver restores the state after the activity or process is
    // recreated.
    return rememberSaveable(saver = ContentState.Saver) {
        ContentState()
    }
}

fun Modifier.scrollModifier(
    state: ContentState,
    vertical: Boolean
): Modifier {

    // The flag picks the orientation passed to X.a, and the same flag goes to
    // ScrollingLayoutElement.
    val orientation = if (vertical) {
        Orientation.Vertical
    } else {
        Orientation.Horizontal
    }

    return X.a(
        this,
        state,
        orientation,
        true,
        null,
        state.interactionSource,
        true,
        null,
        null
    )
        .then(
            ScrollingLayoutElement(
                state,
                vertical
            )
        )
}
