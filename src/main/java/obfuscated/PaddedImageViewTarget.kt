package obfuscated

import android.graphics.drawable.Drawable
import android.util.Size
import android.view.View
import android.widget.ImageView

/**
 * Image target that sizes itself from the view's layout params or measured size, less its padding.
 */
@GeneratedMarker
class PaddedImageViewTarget(view: ImageView, val transformation: RequestConfig) : ImageViewTarget(view) {

    /**
     * Always true, so both target sizes subtract padding.
     */
    val allowPadding = true

    override fun onResourceReady(resource: Any, transition: ResourceTransition?) {
        // The cast fails for any resource that is not a Drawable.
        super.onResourceReady(resource as Drawable, transition)

        // Request a layout pass by bubbling one up the view tree to handle padding adjustments.
        for (parent in view.ancestors()) {
            parent.requestLayout()
        }
    }

    /**
     * Reports at once when both sides resolve. Otherwise it waits for a pre-draw pass and measures
     * again.
     */
    override fun getSize(receiver: SizeReceiver) {
        val context = view.context
        var h = targetHeight
        var w = targetWidth

        // A missing side is derived from the known one.
        if (h == null && w != null) {
            // A null config leaves the side unresolved, which defers to pre-draw.
            h = transformation.config?.resolveHeight(context, w)
        } else if (w == null && h != null) {
            w = transformation.config?.resolveWidth(context, h)
        }

        val size = if (h != null && w != null) {
            Size(w, h)
        } else null

        if (size != null) {
            receiver.onSize(size.width, size.height)
            return
        } else {
            // Wait until the view has been laid out.
            val viewTreeObserver = view.viewTreeObserver
            viewTreeObserver.addOnPreDrawListener(PreDrawSizeListener(this, viewTreeObserver, receiver))
            return
        }
    }

    val targetHeight: Int?
        /**
         * Returns the target height for this view or `null` if neither the layout params nor the
         * measured height give a positive size
         */
        get() {
            val target: View = view
            // Missing layout params count as -1, which never yields a positive size.
            val height = target.getLayoutParams()?.height ?: -1
            val valHeight = target.getHeight()

            var generatedMPadding = 0
            if (allowPadding) {
                generatedMPadding = target.paddingTop + target.paddingBottom
            }
            // Layout params win: height 200 with padding 16+16 gives 168. MATCH_PARENT (-1) or
            // WRAP_CONTENT (-2) minus padding is negative and falls through.
            val layoutHeight = height - generatedMPadding
            if (layoutHeight > 0) {
                return layoutHeight
            }
            // Before layout the height is 0, so this gives null.
            val actualHeight = valHeight - generatedMPadding
            if (actualHeight > 0) {
                return actualHeight
            }
            return null
        }

    val targetWidth: Int?
        /**
         * Returns the target width for this view or `null` if neither the layout params nor the
         * measured width give a positive size
         */
        get() {
            val target: View = view
            val width = target.getLayoutParams()?.width ?: -1
            val valWidth = target.getWidth()

            var generatedMPadding = 0
            if (allowPadding) {
                generatedMPadding = target.paddingLeft + target.paddingRight
            }
            // Example: width 300 with padding 8+8 gives 284. Non-positive results fall through to
            // the measured width.
            val layoutWidth = width - generatedMPadding
            if (layoutWidth > 0) {
                return layoutWidth
            }
            val actualWidth = valWidth - generatedMPadding
            if (actualWidth > 0) {
                return actualWidth
            }
            return null
        }
}
