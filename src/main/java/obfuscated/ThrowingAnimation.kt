/*
 * Animation that reports no bounds change and throws NullPointerException from every
 * applyTransformation call.
 */
package obfuscated

import android.view.animation.Animation
import android.view.animation.Transformation

class ThrowingAnimation : Animation() {
    override fun willChangeBounds(): Boolean {
        return false
    }

    public override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
        throw NullPointerException()
    }
}
