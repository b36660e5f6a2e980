/*
 * Runnable that loads the image at imageUrl into imageView through the Airship singleton's image
 * loader. It first puts ImageFetcher.DEFAULT into that slot if the slot is null. The MediaView
 * only supplies the Context.
 */
package obfuscated

import android.content.Context
import android.widget.ImageView

import com.urbanairship.UAirship
import com.urbanairship.iam.view.MediaView

@GeneratedMarker
class ImageLoadTask(
    view: ImageView,
    @JvmField val mediaView: MediaView,
    @JvmField val imageView: ImageView,
    @JvmField val imageUrl: String
) : Runnable {
  override fun run() {
    val airship = UAirship.i()
    // Fall back to the default loader when none is set
    if (airship.n == null) {
      airship.n = ImageFetcher.DEFAULT
    }
    val imageLoader = airship.n
    val context: Context = mediaView.context
    // The request options are built from the URL alone.
    val options = ImageRequestOptions(ImageRequestOptions.Builder(imageUrl))
    imageLoader.load(context, imageView, options)
  }
}
