package obfuscated

import android.view.animation.Animation

/**
 * An animation listener whose callbacks do nothing, to override only the ones needed.
 */
abstract class AnimationAdapter : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation) {}

    override fun onAnimationEnd(animation: Animation) {}

    override fun onAnimationRepeat(animation: Animation) {}
}
