package obfuscated

import android.animation.Animator

@ClassTag
class NoOpAnimatorListener3 : Animator.AnimatorListener {

    // Ending an animation is not supported by this listener.
    override fun onAnimationEnd(animation: Animator) {
        throw NullPointerException()
    }

    /**
     * Start, cancel and repeat are ignored; only the end callback throws.
     */
    override fun onAnimationStart(animation: Animator) {
    }

    override fun onAnimationCancel(animation: Animator) {
    }

    override fun onAnimationRepeat(animation: Animator) {
    }
}
