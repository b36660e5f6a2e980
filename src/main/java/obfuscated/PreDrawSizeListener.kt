/*
 * Waits for the target view's next pre-draw pass, then unregisters itself so it runs once. It
 * works out the size an image should load at and passes that size to the size callback.
 */
package obfuscated

import android.util.Size
import android.view.ViewTreeObserver

class PreDrawSizeListener(val target: GlideImageLoader.PaddedImageViewTarget, val observer: ViewTreeObserver, val sizeCallback: SizeReceiver) : ViewTreeObserver.OnPreDrawListener {

    override fun onPreDraw(): Boolean {
        val targetView = target.view
        // An observer that is no longer alive cannot remove listeners, so the view's current
        // observer is used instead.
        val vto = if (observer.isAlive) observer else targetView.viewTreeObserver
        vto.removeOnPreDrawListener(this)
        val context = targetView.context
        val targetHeight = target.targetHeight
        val targetWidth = target.targetWidth
        val displayMetrics = context.resources.displayMetrics
        val transformation = target.transformation
        // An explicit size wins, then the configured resolver, then the display size.
        val width = targetWidth
                ?: transformation.config?.resolveHeight(context, targetHeight)
                ?: displayMetrics.widthPixels
        val height = targetHeight
                ?: transformation.config?.resolveWidth(context, targetWidth)
                ?: displayMetrics.heightPixels
        val availableSize = Size(width, height)
        this.sizeCallback.onSizeChanged(availableSize.width, availableSize.height)
        // Returning true lets the pending draw pass go ahead.
        return true
    }
}
