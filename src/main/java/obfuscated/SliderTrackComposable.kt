/*
 * Holds every argument of one RangeSliderImpl.track call so it can be replayed with a new
 * Composer. On invoke it passes them through unchanged, sets bit 0x1 on changed before
 * ChangedFlags.update, and ignores p2.
 */
package obfuscated

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

internal class SliderTrackComposable(private val receiver: RangeSliderImpl, private val sliderState: FloatStepSliderState, internal val modifier: Modifier, private val enabled: Boolean, private val colors: RangeSliderColors?, private val drawStopIndicator: Function2<DrawScope, NoopBudget, Unit>?, private val drawTick: Function3<DrawScope, NoopBudget, ColorValue, Unit>?, private val thumbTrackGapSize: Float, private val trackInsideCornerSize: Float, private val changed: Int, private val default: Int) :
    Function2<Composer?, Int, Unit> {
    override fun invoke(p1: Composer?, p2: Int) {
        this.receiver.track(
            this.sliderState, this.modifier, this.enabled, this.colors, this.drawStopIndicator, this.drawTick, this.thumbTrackGapSize, this.trackInsideCornerSize, p1, ChangedFlags.update(
                this.changed or 0x1
            ), this.default
        )
    }
}
