/*
 * Resolves image sources from HTML into drawables sized by the width and height attributes, read
 * as dp and converted to pixels. Sources that start with https get a placeholder bitmap at once,
 * and the coroutine scope downloads the image and swaps it into that same drawable on the main
 * thread. Any other source is looked up as a drawable resource name in the app package, and the
 * result is null when no such resource exists.
 */
package de.talvovio.meincongstar.shared.util.html

import android.app.Application
import android.content.res.Resources
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.toBitmap
import de.talvovio.injection.Injector
import de.talvovio.meincongstar.R
import android.util.TypedValue
import de.talvovio.meincongstar.shared.util.ImageLoaderUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber
import org.xml.sax.Attributes

class GlideImageGetter(
  private val resources: Resources,
  private val scope: CoroutineScope,
) : HtmlFormatter.ImageGetter {
  override fun getDrawable(
    source: String?,
    attributes: Attributes?,
  ): Drawable? {
    if (source == null) return null

    // Attributes are read with an empty namespace. A missing or non-numeric value gives null, so
    // the drawable's intrinsic size is used for that side.
    val width = attributes?.getValue("", "width")?.toFloatOrNull()
    val height = attributes?.getValue("", "height")?.toFloatOrNull()

    // For example, width "24" on a screen with density 2.0 gives 48 px; toInt drops any fraction.
    val widthInPx = width?.let { TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, it, resources.displayMetrics) }?.toInt()
    val heightInPx = height?.let { TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, it, resources.displayMetrics) }?.toInt()

    val packageName = Injector.get().get<Application>().packageName
    // getIdentifier returns 0 when no resource has that name. It is called for URLs as well, but
    // only the resource branch uses it.
    val drawableRes = resources.getIdentifier(source, "drawable", packageName)

    // Only the https prefix selects a download; any other scheme falls through to the resource
    // lookup.
    return if (source.startsWith("https://")) {
      val placeholderDrawable = ResourcesCompat.getDrawable(resources, R.drawable.image_placeholder, null)
      val placeholderBitmap = placeholderDrawable!!.toBitmap()
      val drawable = BitmapDrawable(resources, placeholderBitmap)
      // The bounds are set now and are kept when the bitmap is replaced later, so the downloaded
      // image is drawn at this size.
      drawable.setBounds(0, 0, widthInPx ?: drawable.intrinsicWidth, heightInPx ?: drawable.intrinsicHeight)

      // The method does not wait for the download, so the caller always gets the placeholder
      // first.
      scope.launch {
        try {
          val image = ImageLoaderUtil.loadImageFromUrl(source, widthInPx, heightInPx)

          // The bitmap is swapped on the main thread, and invalidateSelf asks the drawable's
          // callback to redraw it.
          withContext(Dispatchers.Main) {
            drawable.bitmap = image.toBitmap()
            drawable.invalidateSelf()
          }
        }
        catch (ex: Exception) {
          // On failure the placeholder stays in place; only the source is logged, not the
          // exception.
          Timber.w("Image could not be downloaded from $source")
        }
      }
      drawable
    }
    else {
      // Load from drawable resources
      val drawable = if (drawableRes != 0) ResourcesCompat.getDrawable(resources, drawableRes, null) else null
      drawable?.setBounds(
        0,
        0,
        widthInPx ?: drawable.intrinsicWidth,
        heightInPx ?: drawable.intrinsicHeight
      )
      drawable
    }
  }
  
  companion object
}
