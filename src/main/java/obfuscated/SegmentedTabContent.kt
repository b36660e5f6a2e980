/*
 * Draws the content first. It then adds one drag handle for the start and one for the end, but
 * only while the state is enabled, its handles are visible and the selected range is not
 * collapsed. For each handle it remembers a drag observer and an offset provider keyed by side,
 * then reads that side's direction and the line height at its offset. These values go to
 * TelephonyBar together with a pointer input modifier.
 */
package obfuscated

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput

@Composable
internal fun SegmentedTabContent(
    content: @Composable () -> Unit,
    state: SegmentedTabState
) {
    content()
    if (state.isEnabled() && state.handlesVisible.value) {
        val position = state.selectedTabPosition()
        // Handles are only shown for a non-collapsed selection.
        if (if (position == null) false else position.start != position.end) {
            val position2 = state.selectedTabPosition()
            if (position2 != null) {
                // true stands for the start handle and false for the end handle, so the loop emits
                // the start handle first.
                var list = listOf(true, false)
                val size = list.size
                for (i in 0 until size) {
                    val boolValue = list[i]
                    val onStart = remember(boolValue) { HandleDragObserver(boolValue, state) }
                    val onLeftValue = remember(boolValue) {
                        // Provider index 1 serves the start handle and index 2 serves the end
                        // handle.
                        if (boolValue) HandleOffsetProvider(state, 1) else HandleOffsetProvider(state, 2)
                    }

                    val ampl = if (boolValue) position2.start.direction else position2.end.direction
                    // The height stays 0 when the position or its measure host is null.
                    var value = 0f
                    if (boolValue) {
                        val pos3 = state.selectedTabPosition()
                        if (pos3 != null) {
                            val totalTextSize = pos3.start
                            val host = state.measureHost(totalTextSize)
                            if (host != null) {
                                value = host.getHeightAt(totalTextSize.offset)
                            }
                        }
                    } else {
                        val pos3 = state.selectedTabPosition()
                        if (pos3 != null) {
                            val totalTextSize2 = pos3.end
                            val host2 = state.measureHost(totalTextSize2)
                            if (host2 != null) {
                                value = host2.getHeightAt(totalTextSize2.offset)
                            }
                        }
                    }

                    val painter = HandlePosition.Provider(onLeftValue)
                    var modifier = Modifier
                    // pointerInput is keyed on the observer, so the handler restarts only when
                    // that observer changes.
                    val modifierClick = modifier.pointerInput(onStart, remember(onStart) { HandlePointerHandler(onStart) })
                    TelephonyBar(
                        painter = painter,
                        isStart = boolValue,
                        direction = ampl,
                        handlesCrossed = position2.crossed,
                        lineHeight = value,
                        modifier = modifierClick
                    )
                }
            }
        }
    }
}
