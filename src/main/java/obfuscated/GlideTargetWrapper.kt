package obfuscated

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

/** A Glide target that hands each loaded bitmap, as a Compose ImageBitmap, to [onBitmap]. */
class GlideTargetWrapper(private val onBitmap: (ImageBitmap) -> Unit) : CustomTarget<Bitmap>() {
    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        onBitmap(resource.asImageBitmap())
    }

    override fun onLoadCleared(placeholder: Drawable?) {
    }
}
