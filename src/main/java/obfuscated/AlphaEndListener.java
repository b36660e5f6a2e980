package obfuscated;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

// Applies the given alpha to the view once the animation ends.
class AlphaEndListener extends AnimatorListenerAdapter {
	public final View view;
	public final float alpha;

	public AlphaEndListener(View view, float alpha) {
		this.view = view;
		this.alpha = alpha;
	}

	/**
	 * Animator also calls onAnimationEnd after a cancel, so a cancelled animation still leaves the
	 * view at this alpha.
	 */
	@Override
	public final void onAnimationEnd(Animator animation) {
		view.setAlpha(alpha);
	}
}
