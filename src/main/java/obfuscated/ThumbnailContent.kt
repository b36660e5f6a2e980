/*
 * Restart body for the image thumbnail. It calls SpectrumSliderKt.imageThumbnail again with every
 * value captured at construction.
 */
package obfuscated

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

internal class ThumbnailContent(private val thumbnailSize: Float, private val thumbnailZoom: Int, private val changed: Int, private val default: Int, private val offset: Long, private val modifier: Modifier, private val onThumbnailCenterChange: Function1<NoopBudget, Unit>, private val imageBitmap: BitmapImage, private val thumbnailPosition: Placement, private val moveTo: Placement, private val moveableThumbnail: Boolean) : LambdaBase<Unit>(2), TwoArgFunction<Composer, Int, Unit> {
    override fun invoke(composer: Composer, flags: Int) {
        // The incoming flags are ignored. The stored changed flags get bit 1 set, and arguments
        // are passed in imageThumbnail's order, with the flags, default mask, offset and composer
        // placed before the modifier.
        val value = changed or 1
        SpectrumSliderKt.imageThumbnail(thumbnailSize, thumbnailZoom, value, default, offset, composer, modifier, onThumbnailCenterChange, imageBitmap, thumbnailPosition, moveTo, moveableThumbnail)
    }
}
