package de.talvovio.meincongstar.core.util.html

import android.app.Application
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.util.DisplayMetrics
import androidx.core.graphics.drawable.toBitmap
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.core.util.ImageDownloader
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import obfuscated.Attributes
import obfuscated.Injector
import obfuscated.Logger4

class GlideImageGetter(
    private val resources: Resources,
    private val scope: CoroutineScope
) {

    /**
     * Returns null for a null source or for a name that matches no drawable resource.
     */
    fun getDrawable(source: String?, attributes: Attributes?): Drawable? {
        source?.let {
            // A missing or non-numeric attribute gives null, which later falls back to the
            // intrinsic size.
            val requestedWidth = attributes?.getAttribute("width")?.toFloatOrNull()
            val requestedHeight = attributes?.getAttribute("height")?.toFloatOrNull()
            val displayMetrics = resources.displayMetrics
            // The density factor is computed as a float, so it is not truncated before multiplying.
            // For example, width="100" at 420 dpi gives 420/160 = 2.625, so the result is 262 px.
            val width = requestedWidth?.let { dp -> (dp * (displayMetrics.densityDpi.toFloat() / DisplayMetrics.DENSITY_DEFAULT)).toInt() }
            val height = requestedHeight?.let { dp -> (dp * (displayMetrics.densityDpi.toFloat() / DisplayMetrics.DENSITY_DEFAULT)).toInt() }

            val context = Injector.get<Application>()
            val resourceId: Int = resources.getIdentifier(it, "drawable", context.packageName)

            if (it.startsWith("https://")) {
                val drawable = resources.getDrawable(R.drawable.image_placeholder, null)!!
                val bitmap: Bitmap = drawable.toBitmap()
                // Wrapping the bitmap in a BitmapDrawable gives an object whose bitmap can be
                // replaced later, keeping the bounds set here.
                val bitmapDrawable = BitmapDrawable(resources, bitmap)
                bitmapDrawable.setBounds(0, 0, width ?: bitmapDrawable.intrinsicWidth, height ?: bitmapDrawable.intrinsicHeight)

                // Show the placeholder right away and swap in the downloaded image once it is available
                scope.launch {
                    try {
                        // The computed pixel sizes are passed on and may be null.
                        val realBitmapDrawable = ImageDownloader.download(it, width, height)
                        withContext(Dispatchers.Main) {
                            bitmapDrawable.setBitmap(realBitmapDrawable.toBitmap())
                        }
                    } catch (exception: Exception) {
                        // A failure is only logged, so the placeholder stays on screen.
                        Logger4.log("Image could not be downloaded from $it")
                    }
                }

                return bitmapDrawable
            }

            // getIdentifier returns 0 when no drawable with that name exists.
            val drawable = if (resourceId != 0) resources.getDrawable(resourceId, null) else null

            return drawable?.apply {
                // Bounds are set here because a drawable without bounds has no size when drawn.
                setBounds(0, 0, width ?: intrinsicWidth, height ?: intrinsicHeight)
            }
        }

        return null
    }

    companion object
}
