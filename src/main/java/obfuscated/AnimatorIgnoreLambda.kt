/*
 * A do-nothing function of an Animator that returns Unit on every call.
 */
package obfuscated

import android.animation.Animator

internal object AnimatorIgnoreLambda : Function1<Animator, Unit> {
    override fun invoke(it: Animator) {
    }
}
