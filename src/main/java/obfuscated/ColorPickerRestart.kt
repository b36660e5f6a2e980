/*
 * Holds the arguments of one ColorPicker call and repeats that call when invoked with a composer.
 */
package obfuscated

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import kotlin.jvm.internal.Lambda

internal class ColorPickerRestart(
    private val modifier: Modifier,
    private val selectionRadius: Float,
    private val initialColor: Long,
    private val onColorChange: (PickedColor, String) -> Unit,
    private val changed: Int,
    private val defaultFlags: Int,
) : Lambda<Unit>(2), (Composer, Int) -> Unit {
    override fun invoke(
        composer: Composer,
        p1: Int,
    ) {
        // p1 is ignored; bit 0 is always added to the stored changed flags, and defaultFlags
        // passes through unchanged.
        ColorPicker(
            modifier,
            selectionRadius,
            initialColor,
            onColorChange,
            composer,
            changed or 0b0001,
            defaultFlags
        )
    }
}
