/*
 * Builds the indicator slot for a tab row: given all tab positions, it draws the default indicator
 * at selectedTabIndex, which must be a valid index.
 */
package obfuscated

import androidx.compose.material3.TabPosition
import androidx.compose.material3.TabRowDefaults
import androidx.compose.material3.TabRowDefaults.tabIndicatorOffset
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal fun tabSelectionContent(
    selectedTabIndex: Int
): @Composable (List<TabPosition>) -> Unit = { tabPositions ->
    val tabPosition = tabPositions[selectedTabIndex]

    TabRowDefaults.Indicator(
        modifier = Modifier.tabIndicatorOffset(tabPosition)
    )
}
