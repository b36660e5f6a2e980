/*
 * Makes a slider callback passing the slider value as HsvColor's fourth component.
 */
package obfuscated

internal fun ColorSliderListener(
    hue: Float,
    saturation: Float,
    value: Float,
    onColorChange: (HsvColor) -> Unit
): (Float) -> Unit {
    return {
        onColorChange.invoke(HsvColor(hue, saturation, value, it))
    }
}
