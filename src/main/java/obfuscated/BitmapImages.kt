/*
 * Creates an AndroidBitmapImage of the given size in the standard color space, choosing the
 * creation path by SDK level.
 */
package obfuscated

import android.graphics.Bitmap
import android.os.Build
import android.util.DisplayMetrics

object BitmapImages {
    @JvmStatic
    fun createBitmapImage(width: Int, height: Int, config: Int, defaults: Int): AndroidBitmapImage {
        var bitmapConfig = config
        // Bit 4 of defaults means config was omitted, so config 0 is used whatever value was
        // passed.
        if ((defaults and 4) != 0) {
            // Config not given: use the default one
            bitmapConfig = 0
        }
        val colorSpace = ColorSpaces.standard
        val androidConfig: Bitmap.Config = BitmapConfigs.toAndroidConfig(bitmapConfig)
        val bitmap: Bitmap
        // From API 26 the bitmap gets an explicit color space; older releases use
        // Bitmap.createBitmap and mark the bitmap as having alpha.
        if (Build.VERSION.SDK_INT >= 26) {
            val supportLevel = BitmapSupport.level
            bitmap = BitmapFactoryApi26.create(
                width,
                height,
                BitmapConfigs.toAndroidConfig(bitmapConfig),
                ColorSpaceConverter.toAndroid(colorSpace),
            )
        } else {
            bitmap = Bitmap.createBitmap(null as DisplayMetrics?, width, height, androidConfig)
            bitmap.setHasAlpha(true)
        }
        return AndroidBitmapImage(bitmap)
    }
}
