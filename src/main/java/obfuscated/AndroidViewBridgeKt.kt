/*
 * Sets up a composable that shows content inside a ViewBridgeBox and gives its descendants a view
 * holder through a composition local. ripple keeps a nullable state and wraps reading it in a
 * lambda that is remembered once. The holder is built from that lambda and the current LocalView.
 * It is rebuilt when the view changes and disposed when it leaves composition or is replaced.
 */
package obfuscated

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalView

@Composable
fun host(modifier: Modifier, content: ComposeLayout) =
    ripple(modifier, content)

@Composable
fun ripple(
    modifier: Modifier,
    content: ComposeLayout,
) {
    val state = remember { mutableStateOf<Any?>(null) }
    // Remembered once, so the holder's factory reads the current state value on each call instead
    // of a captured snapshot.
    val provider = remember { { state.value } }
    val holder = rememberViewHolder(provider)
    CompositionLocalProvider(
        CompositionLocals2.localViewHolder provides holder
    ) {
        ViewBridgeBox(modifier, state, content)
    }
}

@Composable
fun rememberViewHolder(
    factory: () -> Any?
): TextSelectionMenu {
    val view = LocalView.current

    val holder = remember(view) {
        TextSelectionMenu(view, null, factory)
    }

    DisposableEffect(holder) {
        onDispose {
            holder.dispose()
        }
    }

    return holder
}
