/*
 * Lays out a date picker header: an optional title on top, then a full-width row holding the
 * headline and the mode toggle button, then a divider. The row's arrangement depends on which of
 * the two row slots are present.
 */
package obfuscated

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle

@Composable
internal fun HeadlineLayout(
    headline: (@Composable () -> Unit)?,
    modeToggleButton: (@Composable () -> Unit)?,
    title: (@Composable () -> Unit)?,
    colors: DatePickerColors,
    headlineTextStyle: TextStyle
) {
    // Example: with both headline and toggle the row uses SpaceBetween, with a headline alone it
    // uses Start, and with only a toggle or neither it uses End, so a lone toggle sits at the
    // right edge.
    val horizontalArrangement =
        when {
            headline != null && modeToggleButton != null -> Arrangement.SpaceBetween
            headline != null -> Arrangement.Start
            else -> Arrangement.End
        }
    Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.Start
    ) {
        title?.invoke()
        Row(
            horizontalArrangement = horizontalArrangement,
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier.fillMaxWidth()
        ) {
            if (headline != null) {
                ProvideTheme(headlineTextStyle) {
                    // The 1f weight lets the headline take the width left over in the row, which
                    // pushes the toggle button to the row's end.
                    Box(Modifier.weight(1f)) {
                        headline()
                    }
                }
            }
            modeToggleButton?.invoke()
        }
        // The divider is only shown when there is content above it
        if (title != null || headline != null || modeToggleButton != null) {
            HorizontalDivider(color = colors.dividerColor)
        }
    }
}
