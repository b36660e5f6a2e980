/*
 * One-argument function that takes an Animator and ignores it; the companion's initializer builds
 * one instance when the companion is initialized.
 */
package obfuscated

import android.animation.Animator
import kotlin.jvm.internal.Lambda

/** Animator callback that does nothing. */
class AnimatorNoOpListener : Lambda<Unit>(1), Function1<Animator, Unit> {
    override fun invoke(animator: Animator) {
    }

    companion object {
        init {
            AnimatorNoOpListener()
        }
    }
}
