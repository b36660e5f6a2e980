/*
 * Handles a new hue value. It stores the hue, builds an HSL color from the hue, saturation,
 * lightness and alpha states, puts that color in the gradient holder and reports it to the
 * callback.
 */
package obfuscated

import kotlin.jvm.internal.Lambda

internal class HueChangeAction(
    private val gradientColorState: GradientColorHolder,
    private val onBrushColorChange: (BrushColor) -> Unit,
    private val hueState: ValueState<Float>,
    private val saturationState: ValueState<Float>,
    private val lightnessState: ValueState<Float>,
    private val alphaState: ValueState<Float>,
) : Lambda<Unit>(1), (Float) -> Unit {
    override fun invoke(it: Float) {
        // This is written before the hsl call, so the call reads the new hue and not the old one.
        hueState.value = it
        val newColor = ColorValue.hsl(
            hueState.value,
            saturationState.value,
            lightnessState.value,
            alphaState.value,
        )

        gradientColorState.brush = newColor
        // The brush is read back from the holder, so the callback receives whatever the holder
        // stored.
        onBrushColorChange(
            BrushColor(gradientColorState.brush),
        )
    }
}
