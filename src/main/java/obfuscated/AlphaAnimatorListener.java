package obfuscated;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * Implements an animator listener that sets the view's alpha
 * to the provided end alpha when the animation ends.
 */
class AlphaAnimatorListener extends AnimatorListenerAdapter  {
  /**
   * Alpha is applied only when the animation ends, keeping the final value regardless of
   * interpolation.
   */
  public final View view;
  public final float targetAlpha;
  public AlphaAnimatorListener(View child, float targetAlpha) {
    this.view = child;
    this.targetAlpha = targetAlpha;
  }

  @Override
  public final void onAnimationEnd(Animator animation) {
    view.setAlpha(targetAlpha);
  }
}
