/*
 * Places the clock dial labels: one ClockText per value in screen, ordered for accessibility
 * traversal by position, plus an inner ring of ExtraHours when picking hours in 24-hour mode.
 */
package obfuscated

import androidx.collection.IntList
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.TimePickerSelectionMode
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.traversalIndex

@Composable
internal fun TimePickerContent2(
    screen: IntList,
    state: AnalogTimePickerState,
    autoSwitchToMinute: Boolean,
) {
    for (i in 0 until screen.size) {
        // In 24-hour mode the outer ring shows the hours modulo 12
        val hour = if (state.is24hour) {
            val selection = state.selection
            // E.g. in 24-hour hour selection 13 becomes 1 and 12 becomes 0; in minute selection
            // values pass through unchanged.
            if (selection != TimePickerSelectionMode.Minute) {
                screen[i] % 12
            } else {
                screen[i]
            }
        } else {
            screen[i]
        }

        ClockText(
            modifier = Modifier.semantics(mergeDescendants = false) { traversalIndex = i.toFloat() },
            state = state,
            value = hour,
            autoSwitchToMinute = autoSwitchToMinute,
        )
    }

    val selection = state.selection
    // The inner ring appears only for hour selection in 24-hour mode; 12-hour mode or minute
    // selection skips it.
    if (selection == TimePickerSelectionMode.Hour && state.is24hour) {
        val modifier = Modifier
            .layoutId(LayoutId.InnerCircle)
            .size(TimePickerTokens.ClockDialContainerSize)
            .background(Color.Transparent, CircleShape)
        CircularLayout(modifier, InnerCircleRadius) {
            repeat(ExtraHours.size) { index ->
                ClockText(Modifier, state, ExtraHours[index], autoSwitchToMinute)
            }
        }
    }
}
