/*
 * Calls the color slider again with the arguments captured at construction, so it can serve as a
 * recompose callback that takes a Composer and flags.
 */
package obfuscated

import androidx.compose.runtime.Composer

internal class ColorPickerComposable3(
        private val saturation: Float,
        private val property: Float,
        private val length: Float,
        private val selectionRadius: Float,
        private val onChange: TwoArgFunction<Float, Float, Unit>,
        private val brushSrc: BrushSet,
        private val brushDest: BrushSet,
        private val colorModel: ColorModel,
        private val changed: Int,
        private val default: Int
    ) : LambdaBase<Unit>(2), TwoArgFunction<Composer, Int, Unit> {
    // Recomposes the slider with the captured arguments.
    override fun invoke(composer: Composer, changedFlags: Int) {
        // Bit 0 is set on the captured change flags before the call. The changedFlags argument of
        // invoke is not forwarded.
        ColorSliderComposables.ColorSlider(
            saturation,
            property,
            length,
            selectionRadius,
            onChange,
            brushSrc,
            brushDest,
            colorModel,
            composer,
            changed or 1,
            default
        )
    }
}
