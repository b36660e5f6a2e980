/*
 * Composable body that calls indicator with scope as its IndicatorModifierFactory argument and the
 * flag 6. When the changed flags equal 2 and the composer is skipping, it skips to the group end
 * instead.
 */
package obfuscated

import androidx.compose.runtime.Composer

internal class IndicatorContentLambda(
    internal val indicator: (IndicatorModifierFactory, Composer?, Int) -> Unit,
    internal val scope: TabIndicatorModifierFactory
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, defaults: Int) {
        if (defaults and 3 != 2 || !composer.skipping) {
            val scope: IndicatorModifierFactory = this.scope
            indicator(scope, composer, 6)
        } else {
            composer.skipToGroupEnd()
        }
    }
}
