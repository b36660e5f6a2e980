package obfuscated

import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide

/**
 * Has no state or behaviour of its own. Each instance equals only itself.
 */
class ImageLoader : Any() {
    companion object {
        /** Loads the image at [url] into [imageView], for as long as [view] is attached. */
        fun load(view: View, url: String, imageView: ImageView) {
            Glide.with(view).load(url).into(imageView)
        }
    }
}
