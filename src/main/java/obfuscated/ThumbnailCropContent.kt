/*
 * Calls ThumbnailImage again with every argument captured from the original call, so Compose can
 * re-run it with the same inputs.
 */
package obfuscated

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.ImageBitmap
import kotlin.jvm.internal.Lambda

internal class ThumbnailCropContent(val `$thumbnailSize`: Float,
                                    val `$thumbnailZoom`: Int,
                                    val `$$changed`: Int,
                                    val `$$default`: Int,
                                    val `$offset`: Long,
                                    val `$modifier`: Modifier,
                                    val `$onThumbnailCenterChange`: Function1<Offset, Unit>,
                                    val `$imageBitmap`: ImageBitmap,
                                    val `$thumbnailPosition`: ThumbnailPosition,
                                    val `$moveTo`: ThumbnailPosition,
                                    val `$moveableThumbnail`: Boolean) : Lambda<Unit>(2),
        Function2<Composer, Int, Unit> {
    /**
     * The composer's changed argument is unused. The captured flags are passed with the lowest bit
     * set, which forces the call not to skip. Arguments follow ThumbnailImage's own parameter
     * order, so the composer comes sixth.
     */
    override fun invoke(composer: Composer, changed: Int) {
        ThumbnailImage(`$thumbnailSize`,
                       `$thumbnailZoom`,
                       `$$changed` or 1,
                       `$$default`,
                       `$offset`,
                       composer,
                       `$modifier`,
                       `$onThumbnailCenterChange`,
                       `$imageBitmap`,
                       `$thumbnailPosition`,
                       `$moveTo`,
                       `$moveableThumbnail`)
    }
}
