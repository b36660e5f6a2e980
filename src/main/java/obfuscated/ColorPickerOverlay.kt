/*
 * Composable content lambda that samples the bitmap pixel under a picked offset and reports its
 * color through onColorChange. It then draws a shadowed box sized to the scope's image. This runs
 * only while enabled and only for an offset that is specified and finite; otherwise nothing is
 * sampled or drawn.
 */
package obfuscated

import android.graphics.Bitmap
import androidx.compose.foundation.layout.o0
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import kotlin.jvm.internal.Lambda

private class ColorPickerOverlay(
    private val enabled: Boolean,
    private val offset: Long,
    private val onColorChange: (ColorValue) -> Unit,
    private val density: Float,
    private val bitmap: Bitmap,
    private val center: Long,
    private val colorData: UiState,
    private val dirty: Int,
) : Lambda<Unit>(3), Function3<ImageWithThumbnailScope, Composer, Int, Unit> {

    override fun invoke(scope: ImageWithThumbnailScope, composer: Composer, intValue: Int) {
        // When the bits under mask 14 of intValue are all zero, they are filled with 4 or 2
        // depending on composer.N(scope). Otherwise intValue is kept as given.
        val dirty1 = if ((intValue and 14) == 0) {
            intValue or (if (composer.N(scope)) 4 else 2)
        } else {
            intValue
        }
        // With the bits under mask 0x5b equal to 0x12 and composer.u() true, the body is skipped
        // and only composer.y() runs.
        if ((dirty1 and 0x5b) == 0x12 && composer.u()) {
            composer.y()
        } else if (this.enabled && PackedSize.isSpecified(this.offset) && PackedSize.isFinite(this.offset)) {
            // The offset's x and y are mapped into bitmap pixels using the scope's image bounds
            // and its image size times density.
            val pickedColor = BitmapColorSampler.sampleColor(
                ColorValueBox.x(this.offset),
                ColorValueBox.y(this.offset),
                scope.imageBounds(),
                scope.imageWidth() * this.density,
                scope.imageHeight() * this.density,
                this.bitmap
            )
            this.onColorChange(ColorValue(pickedColor))
            // The box receives offset and center and is filled with colorData.color, not with the
            // sampled color. It also gets dirty shifted right by 12 and masked with 0x1F80.
            ShadowedBox.DrawShadowedBox(
                o0.o(
                    Modifier,
                    scope.imageWidth(),
                    scope.imageHeight()
                ),
                0f,
                this.offset,
                this.center,
                this.colorData.color,
                composer,
                (this.dirty shr 12) and 0x1F80,
                2
            )
        }
    }
}
