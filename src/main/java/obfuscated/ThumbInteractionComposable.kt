/*
 * Adapts RangeSliderImpl.thumb to a three-argument composable lambda. It passes the captured
 * interaction source, colors and enabled flag, plus fixed values for the rest, and ignores the
 * scope and value.
 */
package obfuscated

import androidx.compose.runtime.Composer

internal class ThumbInteractionComposable(private val startInteractionSource: InteractionTracker?, private val colors: RangeSliderColors?, private val enabled: Boolean) :
    Function3<RangeSliderState?, Composer?, Int, Unit> {

    override fun invoke(scope: RangeSliderState?, composer: Composer?, value: Int) {
        RangeSliderImpl.thumb(
            startInteractionSource,
            null,
            colors,
            enabled,
            0L,
            composer,
            196608,
            18
        )
    }
}
