/*
 * Passes the selected start and end millis, change callback, calendar model, year range,
 * formatter, selectable-dates rule and colors straight through to
 * DateRangeInputs.DateRangeInputContent.
 */
package obfuscated

import androidx.compose.runtime.Composable

@Composable
internal fun DateRangePickerContent2(
    selectedStartDateMillis: Long?,
    selectedEndDateMillis: Long?,
    onDatesSelectionChange: (Long?, Long?) -> Unit,
    calendarModel: CalendarModel,
    yearRange: IntRange,
    dateFormatter: DateFormatter,
    selectableDates: SelectableDates,
    colors: DatePickerColors
) {
    DateRangeInputs.DateRangeInputContent(selectedStartDateMillis, selectedEndDateMillis, onDatesSelectionChange, calendarModel, yearRange,
        dateFormatter, selectableDates, colors)
}
