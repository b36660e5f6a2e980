/*
 * Composable that reads the calendar state and passes it to CalendarEntryContent along with the
 * model, formatter and colors.
 */
package obfuscated

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

@Composable
internal fun CalendarPanelContent(
    state: CalendarState,
    calendarModel: CalendarModel,
    dateFormatter: DateFormatter,
    colors: CalendarColors,
) {
    val displayMode = state.displayMode
    val displayedMonth = state.displayedMonth
    val displayedYears = state.displayedYears
    // Both callbacks write straight back into the state: onPreviousPageClick sets displayMode and
    // onNextPageClick sets displayedMonth. Keying remember on state keeps the same lambda
    // instances across recompositions until a different state object is passed in.
    val onPreviousPageClick = remember(state) { { value: Long? -> state.displayMode = value } }
    val onNextPageClick = remember(state) { { value: Long -> state.displayedMonth = value } }

    CalendarEntryContent(
        displayMode = displayMode,
        displayedMonth = displayedMonth,
        displayedYears = displayedYears,
        onPreviousPageClick = onPreviousPageClick,
        onNextPageClick = onNextPageClick,
        calendarModel = calendarModel,
        selectableDates = state.selectableDates,
        dateFormatter = dateFormatter,
        title = state.title,
        colors = colors
    )
}
