/*
 * Contract for starting either a view Animation or an Animator on a view, with a listener.
 */
package de.talvovio.meincongstar.shared.ui.animation;

import android.animation.Animator;
import android.view.View;
import android.view.animation.Animation;

/**
 * Wrapper for animations.
 * 
 */
public interface ViewAnimation {

	void startAnimation(View v, Animation animationToStart, Animation.AnimationListener l);

	void startAnimation(View view, Animator animator, Animator.AnimatorListener animatorListener);

}
