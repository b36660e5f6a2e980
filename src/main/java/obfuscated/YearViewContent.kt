package obfuscated

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics

/**
 * Shows the year headline followed by one section per month, in list order.
 */
@Composable fun YearViewContent(yearState: YearData, onMonthSelected: (MonthHeader) -> Unit) {
    Column(modifier = Modifier) {
        // The test tag embeds the title, so each year's headline gets its own tag.
        sectionTitle(
            title = yearState.title,
            modifier = Modifier
                .testTag("year_view_year_headline " + yearState.title)
                .padding(bottom = AppTheme.dimens.headlineSpacing)
                .semantics { heading() },
        )
        // last() throws on an empty month list, so a year needs at least one month.
        val lastMonth = yearState.months.last().yearMonth
        for (month in yearState.months) {
            // Compared by yearMonth, so any earlier month equal to the last also gets no divider.
            val isLastMonth = month.yearMonth == lastMonth
            Column(
                modifier = Modifier.padding(top = AppTheme.dimens.spacing),
            ) {
                monthSection(month = month, onMonthSelected = onMonthSelected)
                // Every month except the last gets a divider below its section.
                if (!isLastMonth) {
                    Divider(
                        modifier = Modifier.padding(top = AppTheme.dimens.spacing),
                        color = AppTheme.colors.divider,
                    )
                }
            }
        }
    }
}
