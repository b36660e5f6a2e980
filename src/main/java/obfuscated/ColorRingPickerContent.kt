/*
 * A composable lambda that calls ColorPickerKt5.BrushColorPicker again with every setting it
 * captured and the composer it is given. Each call forwards the same modifier, initial color,
 * gradient state, ring fractions, colors, stroke width, selection radius and change callback, so
 * the picker is redrawn with its original configuration.
 */
package obfuscated

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import kotlin.jvm.internal.Lambda

internal class ColorRingPickerContent(
    private val modifier: Modifier,
    private val initialBrushColor: BrushColor,
    private val gradientColorState: ComposeColor,
    private val ringOuterRadiusFraction: Float,
    private val ringInnerRadiusFraction: Float,
    private val ringBackgroundColor: Long,
    private val ringBorderStrokeColor: Long,
    private val ringBorderStrokeWidth: Float,
    private val selectionRadius: Float,
    private val onBrushColorChange: (BrushColor) -> Unit,
    private val changed: Int,
    private val default: Int,
) : Lambda<Unit>(2), (Composer, Int) -> Unit {
    override operator fun invoke(composer: Composer, updateFlags: Int) {
        // The changed flags go out with their lowest bit set, so a captured changed of 4 is passed
        // as 5. The default value is passed through unchanged.
        ColorPickerKt5.BrushColorPicker(
            modifier,
            initialBrushColor,
            gradientColorState,
            ringOuterRadiusFraction,
            ringInnerRadiusFraction,
            ringBackgroundColor,
            ringBorderStrokeColor,
            ringBorderStrokeWidth,
            selectionRadius,
            onBrushColorChange,
            composer,
            changed or 1,
            default
        )
    }
}
