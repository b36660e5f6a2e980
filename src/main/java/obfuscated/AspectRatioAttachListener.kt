package obfuscated

import android.view.View
import android.view.ViewGroup

@AnnotationD
class AspectRatioAttachListener(
        private val aspectView: ConnectionState.AspectRatioView,
        private val hostView: ConnectionState,
        private val aspectRatioSource: ViewItem,
        private val aspectTarget: ConnectionState.AspectRatioView,
) : View.OnAttachStateChangeListener {

    /**
     * The source cast below throws ClassCastException unless it is VideoContent.
     */
    override fun onViewAttachedToWindow(view: View) {
        // Removes this listener when the view is attached; it should only happen once
        aspectView.removeOnAttachStateChangeListener(this)

        // Both flags come from hostView, not from the view passed in. One wrapping side is enough
        // to go on.
        var hasWrapWidth = hostView.layoutParams.width == ViewGroup.LayoutParams.WRAP_CONTENT
        var hasWrapHeight = hostView.layoutParams.height == ViewGroup.LayoutParams.WRAP_CONTENT
        if (!hasWrapWidth && !hasWrapHeight) {
            // Neither side wraps its content, so no aspect ratio is set
            aspectTarget.setAspectRatio(null)
            return
        }

        // Video source
        val videoSource = aspectRatioSource.source as VideoContent

        // Aspect ratio of the video, if any
        val videoProviderAspect = videoSource.video?.aspectRatio

        // Set the aspect ratio of the video
        if (videoProviderAspect != null) {
            // A missing video or aspect ratio leaves the current ratio as it is. The no-wrap
            // branch above clears it instead.
            aspectTarget.setAspectRatio(videoProviderAspect.toDouble().toFloat())
        }
    }

    override fun onViewDetachedFromWindow(v: View) = Unit
}
