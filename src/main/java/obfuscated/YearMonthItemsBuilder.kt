/*
 * Fills a month list with one item per month of every year in yearRange. All items share a single
 * MonthItemContent built from the captured calendar, selection, formatting and color values.
 */
package obfuscated

import kotlin.jvm.internal.Lambda

internal class YearMonthItemsBuilder(
    internal val yearRange: IntRange,
    internal val calendarModel: CalendarModel,
    internal val firstMonth: CalendarMonth,
    internal val onDateSelectionChange: (dateMillis: Long) -> Unit,
    internal val today: CalendarDate,
    internal val selectedDateMillis: Long?,
    internal val dateFormatter: DateFormatter,
    internal val selectableDates: SelectableDates,
    internal val colors: DatePickerColors,
) : Lambda<Unit>(1),
    Function1<MonthListScope, Unit> {

    override fun invoke(
        scope: MonthListScope,
    ) {
        // One item per month of every year in the range.
        val totalMonths = (yearRange.last - yearRange.first + 1) * 12
        val monthItem = MonthItemContent(calendarModel, firstMonth, onDateSelectionChange, today, selectedDateMillis, dateFormatter, selectableDates, colors)
        // With yearRange 2000..2001 the count is 2 × 12 = 24 items.
        scope.items(
            totalMonths,
            ComposableContent(1137566309, monthItem, true),
        )
    }
}
