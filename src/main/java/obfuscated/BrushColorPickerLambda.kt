/*
 * Replays a BrushColorPicker.ColorPicker call from the arguments captured here whenever the
 * composer reruns that scope.
 */
package obfuscated

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

internal class BrushColorPickerLambda(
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
) : LambdaBase<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        selector: Int
    ) {
        // The selector argument is unused; the stored change flags go on with bit 0 set, and the
        // default mask is passed unchanged.
        BrushColorPicker
            .ColorPicker(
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
