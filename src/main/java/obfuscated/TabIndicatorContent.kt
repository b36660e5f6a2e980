/*
 * Composable lambda that draws the indicator for the stored tab positions.
 */
package obfuscated

import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Lambda

internal class TabIndicatorContent(
    private val indicator: (List<TabBounds>, Composer, Int) -> Unit,
    private val tabPositions: List<TabBounds>,
) : Lambda<Unit>(2), (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // Skipped only when changed's low two bits equal 2 (e.g. 2 or 6) and the composer is
        // skipping; otherwise the indicator runs with 0 flags.
        if (changed and 3 == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            indicator(tabPositions, composer, 0)
        }
    }
}
