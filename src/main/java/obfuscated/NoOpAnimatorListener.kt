/*
 * Animator callback that ignores the animator it receives and returns Unit.
 */
package obfuscated

import android.animation.Animator

object NoOpAnimatorListener : FunctionLambda<Unit>(1), Function1<Animator, Unit> {
    override fun invoke(animator: Animator) = Unit
}
