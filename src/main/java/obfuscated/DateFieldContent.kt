/*
 * Shows the date field headline for the state's selected date and display mode, formatted by the
 * given formatter and padded.
 */
package obfuscated

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun DateFieldContent(state: DateFieldState, dateFormatter: DateFormatter) {
    DateFieldDefaults.headline(
        selectedDateMillis = state.selectedDateMillis,
        displayMode = state.displayMode,
        dateFormatter = dateFormatter,
        modifier = Modifier
            .padding(DateFieldLayout.headlinePadding)
    )
}
