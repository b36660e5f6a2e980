/*
 * Draws a color swatch thumb through ColorPickerDrawer.instance with the captured colors and
 * enabled flag. It keeps only the bits of the incoming flags masked by 14 and adds a fixed flag
 * set.
 */
package obfuscated

import androidx.compose.runtime.Composer

internal class SwatchContent(private val colors: ControlColors, private val enabled: Boolean) : LambdaBase<Unit>(3), Function3<ControlScope, Composer, Int, Unit> {
    override fun invoke(scope: ControlScope, composer: Composer, intValue: Int) {
        val i = intValue and 14 or 0x6000000
        ColorPickerDrawer.instance.thumb(scope, null, enabled, colors, null, null, 0.0f, 0.0f, composer, i, 0xf2)
    }
}
