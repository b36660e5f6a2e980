/*
 * Defers image setup until the container is attached to a window, and runs it at most once. On
 * attach it unregisters itself and sets up the frame's image view from the MediaContent.Image fit:
 * crop position for FIT_CROP, a ScaleType for other fits. It then applies the model's style and
 * border and adds the view to the frame. Finally it starts the load and stores an
 * ImageLoaderListener that shares the same BooleanRef as the load call.
 */
package obfuscated

import android.content.Context
import android.view.View
import android.widget.ImageView
import kotlin.jvm.internal.Ref

class ImageViewAttachListener(
    @JvmField val container: MediaFrame,
    @JvmField val imageView: MediaFrame,
    @JvmField val imageState: MediaContent,
    @JvmField val imageHolder: MediaHolder,
    @JvmField val imageKey: String,
    @JvmField val context: Context,
    @JvmField val imageLoader: RequestContext
) : View.OnAttachStateChangeListener {

    /**
     * Detach does nothing; all the work happens on attach.
     */
    override fun onViewDetachedFromWindow(view: View) {
    }

    override fun onViewAttachedToWindow(view: View) {

        // Unregistering first means a later reattach does not repeat the setup or add the view
        // again.
        container.removeOnAttachStateChangeListener(this)

        val frameLayout = imageView
        val layoutParams = frameLayout.layoutParams
        // The cast throws ClassCastException if imageState is not MediaContent.Image.
        val content = imageState as MediaContent.Image
        // FIT_CROP positions the image through the parent layout params and content.position; any
        // other fit maps to a ScaleType, and a null fit falls back to FIT_CENTER.
        if (content.fit == MediaFit.FIT_CROP) {
            MediaFrame.imageViewOf(frameLayout).setParentLayoutParams(layoutParams)
            MediaFrame.imageViewOf(frameLayout).setImagePosition(content.position)
        } else {
            MediaFrame.imageViewOf(frameLayout).scaleType = content.fit?.toScaleType()
                ?: ImageView.ScaleType.FIT_CENTER
        }

        val styledView = MediaFrame.imageViewOf(frameLayout)
        // The cast throws ClassCastException if the holder's model is not an ImageModel.
        val checkMediaFit2 = imageHolder.model as ImageModel
        val sharedViewModel2 = checkMediaFit2.layout
        // The border may be null, in which case null is passed as the style's border value.
        val mode2 = sharedViewModel2.border

        MediaFrame.applyStyle(
            frameLayout,
            styledView,
            checkMediaFit2.style,
            mode2?.value
        )

        frameLayout.addView(MediaFrame.imageViewOf(frameLayout))

        // The same BooleanRef goes to loadImage and to the stored ImageLoaderListener, so both
        // read and write one shared flag.
        val listener2 = Ref.BooleanRef()
        MediaFrame.loadImage(context, imageKey, imageLoader, frameLayout, listener2)
        frameLayout.imageLoader = ImageLoaderListener(
            context,
            imageKey,
            imageLoader,
            frameLayout,
            listener2
        )
    }
}
