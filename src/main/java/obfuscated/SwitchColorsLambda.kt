/*
 * Three-argument composable lambda that draws a RangeSliderImpl track for the given state, using
 * the captured colors and enabled flag and leaving the other optional arguments null or zero.
 */
package obfuscated

import androidx.compose.runtime.Composer

internal class SwitchColorsLambda(
    private val colors: RangeSliderColors,
    private val enabled: Boolean
) : LambdaBase<Unit>(3),
    Function3<RangeSliderState, Composer, Int, Unit> {
    override fun invoke(p1: RangeSliderState, p2: Composer, p3: Int) {
        // Only bits 0xe of p3 are kept before 0x6000000 is ORed in; p3 = 0x7 gives 0x6000006.
        RangeSliderImpl.Track(
            state = p1,
            modifier = null,
            enabled = enabled,
            colors = colors,
            onValueChangeFinished = null,
            tickFractions = null,
            thumbTrackGapSize = 0f,
            trackInsideCornerSize = 0f,
            composer = p2,
            changed = (p3 and 0xe) or 0x6000000,
            default = 242
        )
    }
}
