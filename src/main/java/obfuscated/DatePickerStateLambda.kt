/*
 * Builds a DateRangeSelectionState from seven mutable fields that callers set beforehand; each
 * invoke constructs a new state from the values held at that moment.
 */
package obfuscated

import java.util.Locale

internal class DatePickerStateLambda protected constructor() :
    BaseLambda<DateRangeSelectionState>(0), Function0<DateRangeSelectionState> {
    var initialDisplayMode: Int = 0
    var initialDisplayedMonthMillis: Long? = null
    var initialSelectedEndDateMillis: Long? = null
    var initialSelectedStartDateMillis: Long? = null
    var locale: Locale? = null
    var selectableDates: DateSelectionRules? = null
    var yearRange: YearRange? = null

    /**
     * The argument order differs from the field order: start, end, displayed month, year range,
     * display mode, selectable dates, locale.
     */
    override fun invoke(): DateRangeSelectionState {
        return DateRangeSelectionState(
            initialSelectedStartDateMillis, initialSelectedEndDateMillis, initialDisplayedMonthMillis,
            yearRange, initialDisplayMode, selectableDates, locale
        )
    }
}
