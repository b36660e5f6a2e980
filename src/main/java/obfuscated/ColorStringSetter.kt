/*
 * Parses a color string with Color.parseColor and stores it in state; the color argument is
 * ignored.
 */
package obfuscated

import android.graphics.Color

internal class ColorStringSetter(
    val state: MutableValueState,
) : Function2<ColorValue, String, Unit> {

    override fun invoke(color: ColorValue, value: String) {
        state.value = ColorValue(ColorFactory.fromArgb(Color.parseColor(value)))
    }
}
