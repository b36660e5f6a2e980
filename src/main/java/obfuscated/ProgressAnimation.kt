/*
 * Defines an Animation that declares it leaves the animated view's bounds unchanged.
 */
package obfuscated

import android.view.animation.Animation
import android.view.animation.Transformation

class ProgressAnimation : Animation() {

    public override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
        if (interpolatedTime == 0f) throw NullPointerException()
        if (interpolatedTime == 1f) throw NullPointerException()
        throw NullPointerException()
    }

    override fun willChangeBounds(): Boolean {
        return false
    }
}
