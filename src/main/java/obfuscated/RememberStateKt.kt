/*
 * Remembers a boolean state that starts false and keeps it updated from an interaction feed.
 */
package obfuscated

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember

@Composable
fun rememberState(config: InteractionFeed?): MutableState<Boolean> {
    val isConnected = remember { mutableStateOf(false) }
    // Keying the effect on config cancels and restarts the collector whenever a different feed is
    // passed in.
    LaunchedEffect(config, InteractionStateCollector(config, isConnected, null))
    return isConnected
}
