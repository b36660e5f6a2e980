/*
 * Renders a year-picker toggle labelled with the given text. While the picker is not visible, it
 * also shows a row of previous and next buttons, and each button's enabled state follows its
 * availability flag. Every click goes straight to the caller's callback.
 */
package obfuscated

import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.Row
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

@Composable
internal fun YearPickerContent(
    onYearPickerButtonClicked: () -> Unit,
    yearPickerVisible: Boolean,
    yearPickerText: String,
    onPreviousClicked: () -> Unit,
    previousAvailable: Boolean,
    onNextClicked: () -> Unit,
    nextAvailable: Boolean
) {
    YearPickerToggle(
        onClick = onYearPickerButtonClicked,
        visible = yearPickerVisible,
        label = {
            YearPickerButtonLabel(text = yearPickerText)
        }
    )
    // The previous and next buttons are hidden while the year picker is visible.
    if (!yearPickerVisible) {
        Row(modifier = Modifier, verticalAlignment = Alignment.CenterVertically) {
            NavIconButton(
                onClick = onPreviousClicked,
                enabled = previousAvailable,
                icon = DatePickerIcons.PreviousMonthIcon
            )
            NavIconButton(
                onClick = onNextClicked,
                enabled = nextAvailable,
                icon = DatePickerIcons.NextMonthIcon
            )
        }
    }
}
