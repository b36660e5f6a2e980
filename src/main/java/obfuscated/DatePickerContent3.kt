/*
 * Stores the arguments of a months-list call so the same call can be replayed later as a Composer
 * function taking changed flags.
 */
package obfuscated

import androidx.compose.runtime.Composer

internal class DatePickerContent3(
    val lazyListState: PlacementState,
    val selectedDateMillis: Long?,
    val onDateSelectionChange: (dateMillis: Long?) -> Unit,
    val onDisplayedMonthChange: (Long) -> Unit,
    val calendarModel: CalendarSource,
    val yearRange: IntRange,
    val dateFormatter: DateTextFormatter,
    val selectableDates: DateSelectionFilter,
    val colors: DatePickerPalette,
    val changed: Int
) : LambdaBase<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changedFlags: Int) {
        DatePickerParts.monthsList(
            lazyListState,
             selectedDateMillis,
             onDateSelectionChange,
             onDisplayedMonthChange,
             calendarModel,
             yearRange,
             dateFormatter,
             selectableDates,
             colors,
             composer,
             ChangedFlags.update(changed or 1)
        )
    }
}
