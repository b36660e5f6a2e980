/*
 * Holds every argument of a SliderPanel.Slider call and, when invoked with a Composer, replays the
 * call; the Int argument is ignored.
 */
package obfuscated

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import kotlin.jvm.internal.Lambda

/**
 * The fields mirror Slider's parameters in call order. The last three, changed, changed1 and
 * default, are passed through as Slider's trailing Int arguments.
 */
internal class SliderContent3(
    private val enabled: Boolean,
    private val fraction: Float,
    private val trackStart: Float,
    private val trackEnd: Float,
    private val tickFractions: List<Float>,
    private val colors: ChipColors,
    private val trackHeight: Float,
    private val thumbRadius: Float,
    private val thumbHeight: Float,
    private val thumb: (Composer, Int) -> Unit,
    private val coerceThumbInTrack: Boolean,
    private val drawInactiveTrack: Boolean,
    private val borderStroke: BorderStroke,
    private val modifier: Modifier,
    private val changed: Int,
    private val changed1: Int,
    private val default: Int
) : Lambda<Unit>(2), (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, ignored: Int) {
        // changed gets its lowest bit set, then both changed and changed1 go through
        // updateChangedFlags; default is passed unchanged.
        SliderPanel.Slider(
            enabled,
            fraction,
            trackStart,
            trackEnd,
            tickFractions,
            colors,
            trackHeight,
            thumbRadius,
            thumbHeight,
            thumb,
            coerceThumbInTrack,
            drawInactiveTrack,
            borderStroke,
            modifier,
            composer,
            updateChangedFlags(changed or 1),
            updateChangedFlags(changed1),
            default
        )
    }
}
