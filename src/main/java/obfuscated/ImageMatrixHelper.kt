package obfuscated

import android.graphics.Matrix
import android.graphics.RectF
import android.view.ViewGroup
import android.widget.ImageView
import java.lang.ref.WeakReference

/**
 * Applies a focus-aware fill matrix to an [ImageView] through
 * [android.widget.ImageView.ScaleType.MATRIX].
 *
 * [android.graphics.Matrix.ScaleToFit.FILL] is used, with [focusX] and [focusY] choosing which
 * part of the drawable stays visible.
 */
class ImageMatrixHelper(view: ImageView) {
    /**
     * The view is held weakly so this helper never keeps it alive. Every method returns early once
     * the view is collected.
     */
    val viewRef = WeakReference(view)
    var focusX = DEFAULT_FOCUS_RATIO
    var focusY = DEFAULT_FOCUS_RATIO
    /**
     * Compared against LayoutParams constants. The default 0 matches neither MATCH_PARENT nor
     * WRAP_CONTENT, so the aspect comparison decides the axis.
     */
    var layoutWidth = 0
    var layoutHeight = 0

    init {
        view.scaleType = ImageView.ScaleType.MATRIX
    }

    /**
     * Updates the focus ratios from [alignment] and re-applies the matrix.
     *
     * A null alignment centres the focus on both axes.
     */
    fun setFocus(alignment: PairAlignment?) {
        val view = viewRef.get() ?: return
        // Set again because applyMatrix does nothing unless scaleType is MATRIX.
        view.scaleType = ImageView.ScaleType.MATRIX
        focusX = when (alignment?.horizontal) {
            PairHAlignment.START -> 0f
            PairHAlignment.END -> 1f
            else -> DEFAULT_FOCUS_RATIO
        }
        focusY = when (alignment?.vertical) {
            PairVAlignment.TOP -> 0f
            PairVAlignment.BOTTOM -> 1f
            else -> DEFAULT_FOCUS_RATIO
        }
        applyMatrix()
    }

    /**
     * Applies the current focus matrix to the view. Does nothing if the view has been GC'd,
     * it has no drawable, or its scaleType is no longer MATRIX.
     */
    fun applyMatrix() {
        val view = viewRef.get() ?: return
        val drawable = view.drawable ?: return
        if (view.scaleType != ImageView.ScaleType.MATRIX) return

        val dw = drawable.intrinsicWidth
        val dh = drawable.intrinsicHeight

        // Inset by padding on both sides so the matrix targets the same rect ImageView renders into.
        val vw = view.width - view.paddingLeft - view.paddingRight
        val vh = view.height - view.paddingTop - view.paddingBottom

        // MATCH_PARENT x WRAP_CONTENT always scales by width, WRAP_CONTENT x MATCH_PARENT by height.
        val fillsHorizontally = (layoutWidth == ViewGroup.LayoutParams.MATCH_PARENT &&
            layoutHeight == ViewGroup.LayoutParams.WRAP_CONTENT) ||
            (!(layoutWidth == ViewGroup.LayoutParams.WRAP_CONTENT &&
                layoutHeight == ViewGroup.LayoutParams.MATCH_PARENT) &&
                dw * vh <= dh * vw)

        // Example: a 200x100 drawable in a 100x100 view gives 200*100 > 100*100, so it scales by
        // height. Scale is 1 and srcLeft is (200-100)*0.5 = 50, so columns 50..150 stay visible.
        val scale = if (fillsHorizontally) vw.toFloat() / dw else vh.toFloat() / dh

        // Source rect in drawable pixel space: the window of the image that remains visible after
        // scale-to-fill, offset by the focus ratios.
        val srcLeft = (dw - vw / scale) * focusX
        val srcTop = (dh - vh / scale) * focusY
        val srcRight = srcLeft + vw / scale
        val srcBottom = srcTop + vh / scale

        val src = RectF(srcLeft, srcTop, srcRight, srcBottom)
        val dst = RectF(0f, 0f, vw.toFloat(), vh.toFloat())

        val matrix = Matrix()
        matrix.setRectToRect(src, dst, Matrix.ScaleToFit.FILL)
        view.imageMatrix = matrix
    }

    companion object {
        // Centre of the drawable on an axis.
        private const val DEFAULT_FOCUS_RATIO = 0.5f
    }
}
