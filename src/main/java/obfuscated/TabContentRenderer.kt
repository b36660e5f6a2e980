/*
 * Draws a spacer for the selected tab, with its modifier composed using a TabClickListener for
 * that tab.
 */
package obfuscated

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed

@Composable
private fun TabContentRenderer(tabList: List<TabPosition2>, selectedTabIndex: Int) {
    // An index at or past the end of the list draws nothing instead of throwing.
    if (selectedTabIndex >= tabList.size) return
    val currentTab = tabList[selectedTabIndex]
    SurfaceDefaults2.DrawSpacer(
        modifier = Modifier.composed(
            Callbacks.noOpCallback,
            TabClickListener(currentTab)
        )
    )
}
