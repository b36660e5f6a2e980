/*
 * Each animation frame writes a shrinking height into the view's layout params and requests a new
 * layout.
 */
package obfuscated

import android.view.View
import android.view.animation.Animation
import android.view.animation.Transformation

/**
 * Shrinks the view's height from initialHeight to 0.
 */
class CollapseAnimation(private val initialHeight: Int, private val view: View) : Animation() {
    override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
        // With initial height 200, time 0.5 gives 100 and time 1 gives 0.
        view.layoutParams.height = initialHeight - (initialHeight * interpolatedTime).toInt()
        view.requestLayout()
    }

    override fun willChangeBounds() = true
}
