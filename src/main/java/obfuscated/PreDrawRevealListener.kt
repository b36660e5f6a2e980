package obfuscated

import android.view.View
import android.view.ViewTreeObserver

import java.lang.ref.WeakReference

/**
 * Is added as a [ViewTreeObserver.OnPreDrawListener] to apply the corner padding to the view of [viewRef]
 * before it is drawn.
 *
 * this listener removes itself from the according [viewRef].viewTreeObserver once the padding has been applied
 */
class PreDrawRevealListener(val viewRef: WeakReference<View?>, val alpha: Float, val revealColor: Int) :
  ViewTreeObserver.OnPreDrawListener {

  override fun onPreDraw(): Boolean {
    // If the view was already collected, nothing is applied and the listener stays registered.
    viewRef.get()?.let { targetView ->
      ViewPaddingHelper.applyCornerPadding(
        target = targetView,
        alpha = alpha,
        revealColor = revealColor,
      )
      // Only needed once
      targetView.viewTreeObserver.removeOnPreDrawListener(this)
    }

    // False cancels the current drawing pass on every call.
    return false
  }

}
