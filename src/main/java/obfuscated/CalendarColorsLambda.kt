/*
 * Composable that passes the date picker colors and calendar model to PickerLayout.CalendarHeader.
 */
package obfuscated

import androidx.compose.runtime.Composable

@Composable
private fun CalendarColorsLambda(colors: DatePickerColors, calendarModel: CalendarModel) {
    PickerLayout.CalendarHeader(colors, calendarModel)
}
