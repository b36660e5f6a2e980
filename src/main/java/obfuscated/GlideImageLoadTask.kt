/*
 * Downloads an image for a source with an optional width and height, then combines it with the
 * given BitmapDrawable on the main dispatcher. Any exception is logged with the source and not
 * rethrown.
 */
package obfuscated

import android.graphics.drawable.BitmapDrawable
import kotlinx.coroutines.withContext

public suspend fun GlideImageLoadTask(
    source: String,
    width: Int?,
    height: Int?,
    bitmapDrawable: BitmapDrawable,
) {
    try {
        val drawable = ImageDownloader.runWithApplication(
            source,
            width,
            height
        )
        withContext(AppDispatchers.mainDispatcher) {
            drawable.DrawableCombiner(source = bitmapDrawable)
        }
    } catch (e: Exception) {
        AppLogger.log("Image could not be downloaded from $source")
    }
}
