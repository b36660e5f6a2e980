package obfuscated

import android.animation.Animator

/**
 * Function that ignores the given animator.
 */
object AnimatorEndIgnorer : Function1<Animator, Unit> {
    /**
     * Returns Unit without reading or changing the animator, whatever its state.
     */
    override fun invoke(animator: Animator) = Unit
}
