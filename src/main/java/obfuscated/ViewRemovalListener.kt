/*
 * When an animation ends, removes the view from its parent ViewGroup and sets its h to null.
 */
package obfuscated

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.ViewGroup
import com.urbanairship.iam.view.c

class ViewRemovalListener(@JvmField val view: c) : AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator) {
        (view.parent as? ViewGroup)?.let { parent ->
            parent.removeView(view)
            // Cleared only when a parent existed.
            view.h = null
        }
    }
}
