/*
 * Wraps a tab indicator lambda as a composable block that calls it with the scope stored at
 * construction, unless Compose can skip the group.
 */
package obfuscated

import androidx.compose.runtime.Composer

internal class IndicatorContent(
    private val indicator: (TabIndicatorModifierProvider, Composer, Int) -> Unit,
    private val scope: TabIndicatorModifierProviderImpl,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // The same scope instance is passed on every call, so the indicator always receives
            // the provider it was built with.
            indicator(scope, composer, 6)
        }
    }
}
