/*
 * A composable callback that calls ColorPicker again with the stored color callback, passing the
 * stored change flags with bit 0 set.
 */
package obfuscated

import androidx.compose.runtime.Composer

internal class ColorPickerContent8(changed: Int, onColorChange: Function1<Color, Unit>) :
    Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    @JvmField
    internal val onColorChange: Function1<Color, Unit> = onColorChange

    @JvmField
    internal val changed: Int = changed

    override fun invoke(composer: Composer, changedFlags: Int): Unit {
        val function = onColorChange
        // The flags value comes from construction time; for example, a stored 6 is passed as 7.
        ColorPickerKt.ColorPicker(changed or 1, composer, function)
        return Unit
    }
}
