/*
 * Passes the host window's focus state to the callback, first with the current value and then
 * again on each change.
 */
package obfuscated

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.platform.LocalWindowInfo

@Composable
internal fun WindowFocusEffectContent(onWindowFocusChanged: (Boolean) -> Unit) {
    val hostWindowInfo = LocalWindowInfo.current
    // rememberUpdatedState lets the running collector call the newest callback without restarting
    // the effect.
    val windowFocusChanged by rememberUpdatedState(onWindowFocusChanged)
    LaunchedEffect(hostWindowInfo) {
        snapshotFlow { hostWindowInfo.isWindowFocused }.collect { windowFocusChanged(it) }
    }
}
