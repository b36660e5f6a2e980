/*
 * Sets the wrapped view to GONE once the animation it listens to ends.
 */
package obfuscated

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

class HideOnEndListener constructor(private val view: View) : AnimatorListenerAdapter() {

  override fun onAnimationEnd(animation: Animator) {
    view.visibility = View.GONE
  }
}
