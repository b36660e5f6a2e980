/*
 * Composable callback that calls renderSlider again with the captured modifier, thumb, slider and
 * defaultFlags. It ORs 1 into changed and passes the result through updateChangedFlags, while the
 * incoming Int is not used.
 */
package obfuscated

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

private class SliderRenderer(
    private val modifier: Modifier,
    private val thumb: Function2<Composer, Int, Unit>,
    private val slider: Function4<SliderTrackScope, SliderTrackBounds, Composer, Int, Unit>,
    private val changed: Int,
    private val defaultFlags: Int
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int) {
        val composer = p1
        renderSlider(modifier, thumb, slider, composer, updateChangedFlags(changed or 1), defaultFlags)
    }
}
