/*
 * Composable lambda that forwards its stored indicator ripple, indicator, icon and label slots,
 * the always-show-label flag and the progress function to LabeledIcon.layout. It ignores the
 * incoming flags. Instead it passes ChangedFlags.update applied to the captured changed bits with
 * bit 1 set; for example, captured 6 becomes 7 before the update.
 */
package obfuscated

import androidx.compose.runtime.Composer

internal class NavigationBarItemContent2(
    private val indicatorRipple: Function2<Composer, Int, Unit>,
    private val indicator: Function2<Composer, Int, Unit>,
    private val icon: Function2<Composer, Int, Unit>,
    private val label: Function2<Composer, Int, Unit>,
    private val alwaysShowLabel: Boolean,
    private val animationProgress: () -> Float,
    private val changed: Int
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, flags: Int) {
        LabeledIcon.layout(
            indicatorRipple, indicator, icon, label, alwaysShowLabel, animationProgress, composer,
            ChangedFlags.update(changed or 1)
        )
    }
}
