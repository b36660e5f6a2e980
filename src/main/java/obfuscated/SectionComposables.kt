/*
 * Lays out section items in a full-size lazy column with 8 dp padding and 4 dp spacing. All
 * arguments except the modifier go unchanged to sectionItems, which builds the rows.
 */
package obfuscated

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** Full-size lazy column with 8 dp padding and 4 dp between the items. */
@Composable
fun SectionLayout(
    modifier: Modifier,
    dateRangeEnd: Int = 0,
    completed: Map<ReadingStatus, Int>,
    emoji: List<Instant.Event>,
    eventId: (Long) -> Unit,
) {
    // fillMaxSize is appended after the caller's modifier, so the column fills whatever
    // constraints that modifier leaves.
    LazyColumn(
        modifier = modifier.fillMaxSize(),
        contentPadding = PaddingValues(8.dp),
        verticalArrangement = Arrangement.spacedBy(4.dp),
    ) {
        sectionItems(dateRangeEnd, completed, emoji, eventId)
    }
}
