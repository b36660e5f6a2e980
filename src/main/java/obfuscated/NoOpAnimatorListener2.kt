/*
 * Function object that accepts an Animator and does nothing with it.
 */
package obfuscated

import android.animation.Animator

object NoOpAnimatorListener2 : LambdaBase<Unit>(1), Function1<Animator, Unit> {
    override fun invoke(animator: Animator) {
    }
}
