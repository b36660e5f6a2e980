/*
 * Captures a gradient slider's arguments and passes them on to renderGradientSlider each time
 * Compose invokes it with a composer.
 */
package obfuscated

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

internal class SaturationPickerContent(
    private val modifier: Modifier,
    private val saturation: Float,
    private val property: Float,
    private val brushSrc: BrushSet,
    private val brushDst: BrushSet,
    private val selectionRadius: Float,
    private val onChange: (Float, Float) -> Unit,
    private val colorModel: ColorModel,
    private val changedBits: Int,
    private val defaultBits: Int
) : LambdaBase<Unit>(
    2
), (Composer, Int) -> Unit {

    /**
     * The incoming int is ignored; changedBits goes on with its lowest bit set, and defaultBits
     * goes on unchanged.
     */
    override fun invoke(composer: Composer, unused: Int) {
        renderGradientSlider(
            modifier,
            saturation,
            property,
            brushSrc,
            brushDst,
            selectionRadius,
            onChange,
            colorModel,
            composer,
            changedBits or 1,
            defaultBits
        )
    }
}
