/*
 * Composable lambda that renders the localized year string as centered text in a TextReportColumn,
 * with the year item behavior applied to its modifier.
 */
package obfuscated

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

internal class YearTitleContent(private val localizedYear: String) : Function2<Composer?, Int, Unit> {

    @Composable
    override fun invoke(composer: Composer?, changed: Int) {
        TextReportColumn(
            text = localizedYear,
            modifier = Modifier.withBehavior(yearItemBehavior),
            textAlign = TextAlignment.CENTER,
        )
    }
}
