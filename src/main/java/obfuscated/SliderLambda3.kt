/*
 * Replays one call to SliderComposables.slider. The constructor captures every argument of that
 * call, and invoke passes them back in the same order with the composer it receives. Bit 0 is set
 * on changed before it goes through ChangedFlags.update. changed1 goes through update untouched,
 * and defaults is passed as is.
 */
package obfuscated

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

internal class SliderLambda3(
    private val value: Float,
    private val onValueChange: (Float) -> UnitValue,
    private val modifier: Modifier,
    private val enabled: Boolean,
    private val onValueChangeFinished: (() -> UnitValue)?,
    private val colors: RangeSliderColors,
    private val interactionSource: DragHandler,
    private val steps: Int,
    private val thumb: ((FloatStepSliderState, Composer, Int) -> UnitValue)?,
    private val track: ((FloatStepSliderState, Composer, Int) -> UnitValue)?,
    private val valueRange: FloatRangeValue<Float>,
    private val changed: Int,
    private val changed1: Int,
    private val defaults: Int
) : ArityLambda(2), BinaryFunction<Composer, Int, UnitValue> {
    override fun invoke(
        composer: Composer,
        changedArg: Int
    ): UnitValue {
        SliderComposables.slider(
            value,
            onValueChange,
            modifier,
            enabled,
            onValueChangeFinished,
            colors,
            interactionSource,
            steps,
            thumb,
            track,
            valueRange,
            composer,
            ChangedFlags.update(changed or 1),
            ChangedFlags.update(changed1),
            defaults
        )
        return UnitValue.INSTANCE
    }
}
