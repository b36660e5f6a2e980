/*
 * Composable content lambda that draws the date range picker headline. It reads the selected start
 * and end dates and the displayed month from the RangePickerState, then passes them with the
 * formatter to DateRangeHeadlines.DateRangePickerLayout, padded by the default headline padding.
 */
package obfuscated

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

internal class DateRangeContent(
    private val state: RangePickerState,
    private val dateFormatter: DateFormatter,
) : Function2<Composer, Int, Unit> {
    @Composable
    override fun invoke(composer: Composer, changed: Int) {
        DateRangeHeadlines.DateRangePickerLayout(
            startDate = state.selectedStartDate,
            endDate = state.selectedEndDate,
            displayedMonth = state.displayedMonth,
            dateFormatter = dateFormatter,
            modifier = Modifier.padding(DateRangeLayoutDefaults.headlinePadding),
        )
    }
}
