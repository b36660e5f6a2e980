/*
 * Pads a view so content stays clear of rounded corners. Each corner selected in corners gives its
 * two adjacent sides radius times (1 − sin 45°), where radius is the dp value in pixels capped at
 * half the view's shorter side. The amounts are added to the view's existing padding, so repeated
 * calls accumulate.
 */
package obfuscated

import android.util.TypedValue
import android.view.View
import android.view.ViewTreeObserver
import java.lang.ref.WeakReference
import kotlin.math.min
import kotlin.math.roundToInt
import kotlin.math.sin

/**
 * Helper for padding a view for corner radius
 */
public object ViewPaddingHelper {
    /**
     * The corner flags for applying corner padding
     */
    @Retention(AnnotationRetention.SOURCE)
    @Target(AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.TYPE)
    public annotation class CornerFlag

    /**
     * Pads the view for a corner radius.
     *
     * @param view The view.
     * @param radiusInDP The corner radius in dp.
     * @param corners The corner flags.
     */
    @JvmStatic
    public fun applyCornerPadding(
        view: View,
        radiusInDP: Float,
        @CornerFlag corners: Int
    ) {
        // A view with width 0 also gets a pre-draw listener; the calculation below still runs, and
        // the cap then makes radius 0 for non-negative input, so this call adds no padding.
        if (view.width == 0) {
            // Register a pre-draw listener that holds the view only through a WeakReference.
            val viewRef = WeakReference<View>(view)
            val viewTreeObserver: ViewTreeObserver = view.getViewTreeObserver()
            viewTreeObserver.addOnPreDrawListener(
                PreDrawRevealListener(viewRef, radiusInDP, corners)
            )
        }

        // Converts dp to pixels using the display density, e.g. 10 dp at density 2.0 gives 20 px.
        val radiusInPix = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            radiusInDP,
            view.resources.displayMetrics
        )
        // Compares integer halves of height and width and keeps the smaller, e.g. a 300x50 view
        // gives 25.
        val shortest =
            if (view.height / 2 > view.width / 2) view.width / 2 else view.height / 2
        val radius = min(radiusInPix, shortest.toFloat())

        // Both offsets equal radius times sin 45°, about 0.7071 × radius, so each padded side gets
        // radius − offset, e.g. 20 − 14.14 = 5.86, rounded to 6.
        val vOffset = radius * sin(Math.toRadians(45.0)).toFloat()
        val hOffset = radius * sin(Math.toRadians(45.0)).toFloat()

        var paddingLeftHelper = 0
        var paddingTopHelper = 0
        var paddingRightHelper = 0
        var paddingBottomHelper = 0

        // Each bit assigns rather than adds, so sides shared by two set bits get the amount once:
        // bit 1 sets left and top, 2 top and right, 4 bottom and right, 8 bottom and left.
        if ((corners and 1) == 1) {
            paddingLeftHelper = (radius - hOffset).roundToInt()
            paddingTopHelper = (radius - vOffset).roundToInt()
        }
        if ((corners and 2) == 2) {
            paddingTopHelper = (radius - vOffset).roundToInt()
            paddingRightHelper = (radius - hOffset).roundToInt()
        }
        if ((corners and 4) == 4) {
            paddingBottomHelper = (radius - vOffset).roundToInt()
            paddingRightHelper = (radius - hOffset).roundToInt()
        }
        if ((corners and 8) == 8) {
            paddingLeftHelper = (radius - hOffset).roundToInt()
            paddingBottomHelper = (radius - vOffset).roundToInt()
        }

        view.setPadding(
            view.paddingLeft + paddingLeftHelper,
            view.paddingTop + paddingTopHelper,
            view.paddingRight + paddingRightHelper,
            view.paddingBottom + paddingBottomHelper
        )
    }
}
