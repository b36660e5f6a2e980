/*
 * Turns a decoded bitmap into a composable image span and hands it on to the wrapped sink.
 * processBitmap scales the pixel size by screen density to get size limits. It builds an
 * AsyncImage composable inside those limits, pairs it with the config's original span, and
 * forwards the result through source.processBitmap.
 */
package obfuscated

import android.graphics.Bitmap
import androidx.compose.ui.unit.sp

class BitmapLoader<T>(
    private val source: ValueSink,
    private val config: DrawableSpanItem,
) : ValueSink {
    override suspend fun processBitmap(image: Any?) {
        // Any input that is not a Bitmap fails here with a ClassCastException, and the cast lets
        // the lines below use image as a Bitmap.
        image as Bitmap
        val imageHeight = image.height
        val imageWidth = image.width
        val originalSpan = config.originalSpan
        val resources = config.resources
        // Pixels are divided by density, so 300 px at density 2.0 gives 150.sp.
        val desiredWidth = (imageWidth / resources.displayMetrics.density).sp
        val desiredHeight = (imageHeight / resources.displayMetrics.density).sp
        val content =
            CustomSpanImageComposable(
                sizeConstraints =
                    DrawWithCacheElementConverter(
                        maxWidthDp = desiredWidth,
                        maxHeightDp = desiredHeight,
                        alignment = SpanAlignment.Default,
                    ),
                composable = {
                    AsyncImage(
                        bitmap = image,
                        config = config,
                        width = imageWidth,
                        height = imageHeight,
                    )
                },
            )
        val spanWrapper =
            ComposableSpanWrapper(
                originalSpan = originalSpan,
                composableSpanItem = content,
            )

        source.processBitmap(spanWrapper)
    }

}
