/*
 * Composable indicator content for a tab row that offsets the indicator to selectedTabIndex and
 * draws it with TabRowIndicators.indicator.
 */
package obfuscated

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import kotlin.jvm.functions.Function3

internal class SelectedTabIndicatorContent(
    private val selectedTabIndex: Int,
) : Function3<TabIndicatorScope, Composer, Int, Unit> {
    override fun invoke(scope: TabIndicatorScope, composer: Composer, changed: Int) {
        var dirty = changed
        // If bits 1 and 2 of changed are clear, the composer checks scope and they become 4 or 2;
        // bit 3 picks which check runs.
        if ((dirty and 6) == 0) {
            dirty = dirty or if (if ((dirty and 8) == 0) composer.N(scope) else composer.n(scope)) 4 else 2
        }
        // 0x13 masked to 18 means bits 1 and 4 are set and bit 0 is clear; with u() also true, the
        // body is skipped through y().
        if ((dirty and 0x13) == 18 && composer.u()) {
            composer.y()
        } else {
            val modifier = scope.indicatorOffset(Modifier.T2, selectedTabIndex, true)
            TabRowIndicators.indicator(Dp.d, 0f, 196656, 28, 0L, composer, modifier, null)
        }
    }
}
