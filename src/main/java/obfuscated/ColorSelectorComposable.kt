/*
 * Restartable composable lambda that calls ColorBoxComposable again with the captured modifier,
 * brushes, selector position, radius and color model.
 */
package obfuscated

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

internal class ColorSelectorComposable(
    private val modifier: Modifier,
    private val brushSrc: BrushSet,
    private val brushDst: BrushSet,
    private val selectorPosition: Long,
    private val selectorRadius: Float,
    private val colorModel: ColorModel,
    private val changed: Int,
) : LambdaBase<Unit>(2), (Composer, Int) -> Unit {
    /**
     * Uses the captured changed flags with bit 1 set through or 1. The changed value passed in is
     * ignored.
     */
    override fun invoke(composer: Composer, changed: Int) {
        ColorBoxComposable.invoke(
            this.modifier,
            this.brushSrc,
            this.brushDst,
            this.selectorPosition,
            this.selectorRadius,
            this.colorModel,
            composer,
            this.changed or 1
        )
    }
}
