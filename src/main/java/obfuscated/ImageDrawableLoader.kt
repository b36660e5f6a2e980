package obfuscated

import android.app.Application
import android.content.res.Resources
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.util.DisplayMetrics
import android.util.Log

import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.toBitmap
import androidx.core.graphics.drawable.toDrawable

import coil.ImageLoader
import coil.request.ErrorResult
import coil.request.ImageRequest

import de.talvovio.meincongstar.R

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.supervisorScope

class ImageDrawableLoader(
    private val resources: Resources,
    private val scope: CoroutineScope,
) : DisposableCallback {

    /**
     * Returns null when source is null or when no drawable is found for a non-https name.
     */
    override fun loadDrawable(
        source: String?,
        attributeSet: ImageAttributes?,
    ): Drawable? {
        if (source != null) {
            // The attributes are read as strings, so a non-numeric value makes toFloat throw.
            val width = attributeSet?.getValue("width")?.toFloat()
            val height = attributeSet?.getValue("height")?.toFloat()

            // Scales by densityDpi / DENSITY_DEFAULT (160). For example, width "24" at 480 dpi
            // becomes 24 × 3 = 72 pixels.
            val targetWidth =
                width?.times((resources.displayMetrics.densityDpi.toFloat() / DisplayMetrics.DENSITY_DEFAULT))
            val targetHeight =
                height?.times((resources.displayMetrics.densityDpi.toFloat() / DisplayMetrics.DENSITY_DEFAULT))
            val id = get<Application>().let {
                resources.getIdentifier(
                    source,
                    "drawable",
                    it.packageName,
                )
            }

            if (source.startsWith("https://")) {
                // Converting through toBitmap().toDrawable gives a BitmapDrawable, whose bitmap
                // loadRemoteImage can later replace in place.
                val placeholder = ResourcesCompat.getDrawable(resources, R.drawable.image_placeholder, null)!!
                    .toBitmap().toDrawable(resources)
                // A missing width or height falls back to that side's intrinsic size.
                placeholder.setBounds(
                    0,
                    0,
                    targetWidth?.toInt() ?: placeholder.intrinsicWidth,
                    targetHeight?.toInt() ?: placeholder.intrinsicHeight,
                )

                // The fetch runs after this method has already returned, so the caller holds the
                // drawable that gets changed later.
                scope.launch {
                    loadRemoteImage(source, targetWidth?.toInt(), targetHeight?.toInt(), placeholder)
                }
                return placeholder
            } else {
                val drawable = ResourcesCompat.getDrawable(resources, id, null)
                drawable?.setBounds(
                    0,
                    0,
                    targetWidth?.toInt() ?: drawable.intrinsicWidth,
                    targetHeight?.toInt() ?: drawable.intrinsicHeight,
                )
                return drawable
            }
        }
        return null
    }

    companion object
}

/**
 * Runs one Coil request and swaps the result into currentDrawable's bitmap. The bounds are left
 * unchanged on success and resized to the error icon on failure.
 */
private suspend fun loadRemoteImage(
    imageUrl: String,
    width: Int?,
    height: Int?,
    currentDrawable: BitmapDrawable,
) {
    supervisorScope {
        val context = get<Application>()
        try {
            // Each call builds its own ImageLoader.
            val imageLoader = ImageLoader(context)
            val requestBuilder = ImageRequest.Builder(context)
                .data(imageUrl)
                .target { drawable ->
                    currentDrawable.bitmap = drawable.toBitmap()
                }
            // A size is requested only when both dimensions are known.
            if (width != null && height != null) {
                requestBuilder.size(width, height)
            }
            val result = imageLoader.execute(requestBuilder.build())
            // An ErrorResult is rethrown so that it reaches the shared failure branch below.
            if (result is ErrorResult) {
                throw result.throwable
            }
        } catch (e: CancellationException) {
            // Cancellation is passed on rather than shown as a failed load.
            throw e
        } catch (e: Exception) {
            Log.e("ImageDrawableLoader", "Network Request for Image failed: $e")
            // Show a red cross to indicate that loading failed
            currentDrawable.bitmap =
                ResourcesCompat.getDrawable(context.resources, R.drawable.ic_clear, null)!!.toBitmap()
            // Keeps left and top, and sets right and bottom to the icon's pixel size, which
            // matches the icon exactly when left and top are 0.
            currentDrawable.setBounds(
                currentDrawable.bounds.left,
                currentDrawable.bounds.top,
                currentDrawable.bitmap.width,
                currentDrawable.bitmap.height,
            )
        }
    }
}
