/*
 * Builds an ARGB_8888 Bitmap from an Image whose first plane holds one packed 32-bit int per
 * pixel, repacking each pixel's channels.
 */
package obfuscated

import android.graphics.Bitmap
import android.media.Image

fun toBitmap(image: Image): Bitmap {
    // Only plane 0 is read; null planes make this throw.
    val planes = image.planes!!

    val planeForBitmap = planes[0]
    val bitmapBuffer = planeForBitmap.buffer
    // Width 4 and height 2 read 8 ints, and get throws if the buffer holds fewer.
    val argbBuffer = IntArray(image.width * image.height)

    bitmapBuffer.asIntBuffer().get(argbBuffer)

    for (i in argbBuffer.indices) {
        val blue = (argbBuffer[i] shr 0) and 0xFF
        val green = (argbBuffer[i] shr 8) and 0xFF
        val red = (argbBuffer[i] shr 16) and 0xFF
        val alpha = (argbBuffer[i] shr 24) and 0xFF

        argbBuffer[i] = DurationUnits.toPixel(DurationUnits.pack(blue, green, red, alpha))
    }

    return Bitmap.createBitmap(argbBuffer, image.width, image.height, Bitmap.Config.ARGB_8888)
}
