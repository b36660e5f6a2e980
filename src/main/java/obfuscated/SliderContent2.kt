/*
 * Recompose lambda for the range slider. When invoked, it calls RangeSliderImpl.draw again with
 * every captured argument and the composer it receives.
 */
package obfuscated

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/**
 * The fields mirror the parameters of draw in order, so the same call can be repeated on each
 * recomposition.
 */
internal class SliderContent2(
    private val value: FloatRangeValue<Float>,
    private val onValueChange: (FloatRangeValue<Float>) -> Unit,
    private val modifier: Modifier,
    private val enabled: Boolean,
    private val valueRange: FloatRangeValue<Float>,
    private val onValueChangeFinished: (() -> Unit)?,
    private val colors: SliderColorSet,
    private val startInteractionSource: DragHandler,
    private val endInteractionSource: DragHandler,
    private val startThumb: @Composable (RangeSliderInfo) -> Unit,
    private val endThumb: @Composable (RangeSliderInfo) -> Unit,
    private val track: @Composable (RangeSliderInfo) -> Unit,
    private val steps: Int,
    private val changed: Int,
    private val changed1: Int,
    private val defaultMask: Int,
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, intLiteral: Int) {
        // The first change flag has its lowest bit set before it goes through ComposeBits.update;
        // for example, changed 6 gives update the value 7. changed1 goes through update as
        // captured, and defaultMask is passed unchanged.
        RangeSliderImpl.draw(
            value,
            onValueChange,
            modifier,
            enabled,
            valueRange,
            onValueChangeFinished,
            colors,
            startInteractionSource,
            endInteractionSource,
            startThumb,
            endThumb,
            track,
            steps,
            composer,
            ComposeBits.update(changed or 1),
            ComposeBits.update(changed1),
            defaultMask,
        )
    }
}
