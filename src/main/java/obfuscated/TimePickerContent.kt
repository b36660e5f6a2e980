package obfuscated

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Shows [value] for this clock state.
 *
 * @param modifier [Modifier] to be applied to the layout
 * @param autoSwitchToMinute passed on to the clock value
 */
@Composable
public fun ClockState.TimePickerContent(
    modifier: Modifier,
    value: Int,
    autoSwitchToMinute: Boolean,
) {
    TimePickerComposables.ClockValue(modifier, this, value, autoSwitchToMinute)
}
