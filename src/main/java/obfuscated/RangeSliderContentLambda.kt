/*
 * Captures every argument of RangeSliderLayout.rangeSliderImpl, so the range slider can be
 * composed again later as a Function2 over a Composer.
 */
package obfuscated

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

internal class RangeSliderContentLambda(private val modifier: Modifier, private val state: RangeSliderStateHolder, private val enabled: Boolean, private val startInteractionSource: InteractionSourceHolder, private val endInteractionSource: InteractionSourceHolder, private val startThumb: Function3<RangeSliderStateHolder, Composer, Int, Unit>, private val endThumb: Function3<RangeSliderStateHolder, Composer, Int, Unit>, private val track: Function3<RangeSliderStateHolder, Composer, Int, Unit>, private val changed: Int) : Function2<Composer, Int, Unit> {

    override fun invoke(p1: Composer, p2: Int) {

        // The incoming Int is ignored. Instead, the stored changed flags, with bit 0 forced on,
        // are passed through ChangedFlags.update.
        RangeSliderLayout.rangeSliderImpl(modifier, state, enabled, startInteractionSource, endInteractionSource, startThumb, endThumb, track, p1, ChangedFlags.update(changed or 1))
    }
}
