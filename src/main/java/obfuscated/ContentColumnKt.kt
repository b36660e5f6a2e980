/*
 * Holds two small composables. ContentColumn draws two slots inside a padded, centered Box using
 * the body text style. rememberDragCounter keeps one counter for as long as its call stays in the
 * composition and restarts drag observation whenever the handler changes.
 */
@file:GeneratedMarker

package obfuscated

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

val ContentSpacing: Float = 8f

@Composable
fun ContentColumn(
    first: @Composable () -> Unit,
    second: @Composable () -> Unit
) {
    Box(modifier = Modifier.padding(CardDefaults2.compactPadding), contentAlignment = Alignment.Center) {
        ProvideContentTextStyle(textStyleFor(ContentTextStyles.body)) {
            // Both slots sit in the same Box, so they are stacked: second is drawn over first, not
            // below it.
            first()
            second()
        }
    }
}

@Composable
fun rememberDragCounter(dragHandler: DragHandler): CounterState {
    // Created once with 0 and kept across recompositions.
    val counterState = remember { CounterFactory.createCounter(0) }
    // A new dragHandler cancels the previous observation and starts a new one on the same counter.
    LaunchedEffect(dragHandler) {
        counterState.observeDrag(dragHandler)
    }
    return counterState
}
