/*
 * Draws a tab indicator for one fixed selected index inside the given indicator scope, skipping
 * the work when the scope parameter is reported unchanged.
 */
package obfuscated

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

internal class TabRowContent2(
    private val selectedTabIndex: Int
) : LambdaBase<Unit>(3), Function3<IndicatorScope, Composer, Int, Unit> {
    override fun invoke(scope: IndicatorScope, composer: Composer, changed: Int) {
        // When the caller left bits 6 unset, they are computed from a composer check on scope: 4
        // if that check returns true, 2 if not. Bit 8 picks which check is used.
        val dirty = if (changed and 6 == 0) {
            changed or (if (if (changed and 8 == 0) composer.N(scope) else composer.n(scope)) 4 else 2)
        } else {
            changed
        }
        // Skip when the scope is unchanged and the composer is skipping.
        if (dirty and 0x13 == 18 && composer.u()) {
            composer.y()
        } else {
            // The base modifier is offset to the selected tab, and fixed zero float and long
            // arguments are passed with masks 3072 and 6.
            TabIndicators.indicator(
                scope.tabOffset(Modifier.T2, selectedTabIndex, false),
                0.0f,
                0L,
                composer,
                3072,
                6
            )
        }
    }
}
