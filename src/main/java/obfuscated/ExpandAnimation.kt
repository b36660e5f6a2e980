/*
 * Each frame sets the view's layout height, then requests layout so the new height applies.
 */
package obfuscated

import android.view.View
import android.view.animation.Animation
import android.view.animation.Transformation

/**
 * Grows the view's height from 0 to targetHeight.
 */
class ExpandAnimation(private val targetHeight: Int, private val view: View) : Animation() {
    override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
        // At time 1 the height becomes WRAP_CONTENT; at 0.5 with targetHeight 200 it is 100 px.
        view.layoutParams.height = if (interpolatedTime == 1f) android.view.ViewGroup.LayoutParams.WRAP_CONTENT else (targetHeight * interpolatedTime).toInt()
        view.requestLayout()
    }

    override fun willChangeBounds() = true
}
