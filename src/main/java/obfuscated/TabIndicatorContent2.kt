/*
 * Calls indicator.a with the selected index and false, then hands the result to Ni8.a.b.
 */
package obfuscated

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable internal fun TabIndicatorContent2(
    selectedTabIndex: Int,
    indicator: Sh8
) {
    Ni8.a.b(indicator.a(Modifier, selectedTabIndex, false))

}
