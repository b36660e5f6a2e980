/*
 * Stores the arguments of one SliderTracks.track call and replays them when invoked with a
 * composer, as a two-argument lambda.
 */
package obfuscated

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

internal class SliderContentLambda2(
    private val enabled: Boolean,
    private val fraction: Float,
    private val trackStart: Float,
    private val trackEnd: Float,
    private val tickFractions: List<Float>,
    private val colors: TrackColors,
    private val trackHeight: Float,
    private val thumbRadius: Float,
    private val coerceThumbInTrack: Boolean,
    private val drawInactiveTrack: Boolean,
    private val borderStroke: TrackBorder,
    private val modifier: Modifier,
    private val changed: Int,
    private val changed1: Int,
    private val default: Int
) : kotlin.jvm.internal.Lambda<Unit>(2),
    (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changedBits: Int): Unit {
        // The incoming changedBits is ignored and the flags come from the stored values. Bit 0 is
        // forced on in changed before ChangedFlags.update, changed1 goes through update as is, and
        // default is passed unchanged.
        SliderTracks.track(
            enabled, fraction, trackStart, trackEnd, tickFractions,
            colors, trackHeight, thumbRadius, coerceThumbInTrack, drawInactiveTrack,
            borderStroke, modifier, composer, ChangedFlags.update(changed or 1), ChangedFlags.update(changed1), default
        )
        return Unit
    }
}
