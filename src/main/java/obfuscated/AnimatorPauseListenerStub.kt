/*
 * Implements AnimatorPauseListener so that both the pause and resume callbacks throw
 * NullPointerException.
 */
package obfuscated

import android.animation.Animator

class AnimatorPauseListenerStub : Animator.AnimatorPauseListener {
    override fun onAnimationPause(animation: Animator) = throw NullPointerException()

    override fun onAnimationResume(animation: Animator) = throw NullPointerException()
}
