/*
 * Starts the given Animation or Animator on the view itself, attaching the listener before
 * starting.
 */
package de.talvovio.meincongstar.shared.ui.animation;

import android.animation.Animator;
import android.view.View;
import android.view.animation.Animation;

/**
 * Starts animations directly on the given views.
 * 
 */
public class NormalViewAnimation implements ViewAnimation {

	@Override
	public void startAnimation(View v, Animation animation, Animation.AnimationListener l) {
		animation.setAnimationListener(l);
		v.startAnimation(animation);
	}

	@Override
	public void startAnimation(View v, Animator animator, Animator.AnimatorListener l) {
		animator.setTarget(v);
		// A null listener is skipped rather than added to the Animator.
		if (l != null) {
			animator.addListener(l);
		}
		animator.start();
	}

}
