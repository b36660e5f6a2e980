/*
 * Layout that expands and collapses with an animation. Construction injects the ViewAnimation and
 * reads the animation duration. setExpanded runs the expand or collapse animation only when the
 * requested state differs from the current one. The listeners make the view visible when expanding
 * starts and gone when collapsing ends.
 */
package de.talvovio.meincongstar.shared.ui.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.widget.RelativeLayout;

import de.talvovio.meincongstar.R;
import de.talvovio.meincongstar.injection.Injector;
import de.talvovio.meincongstar.shared.ui.animation.ViewAnimation;
import de.talvovio.meincongstar.shared.util.ViewUtility;

import javax.inject.Inject;

import obfuscated.AnimationAdapter;

/**
 * The Detail view.
 * 
 */
public class DetailView extends RelativeLayout {

	protected @Inject ViewAnimation viewAnimation;

    /**
     * Starts false regardless of the view's initial visibility, so the first setExpanded(true)
     * always animates.
     */
    private boolean expanded = false;

    private int animationDuration;

	public DetailView(Context context, AttributeSet set) {
		super(context, set);
		
		// Injection must come first, since animateIn and animateOut use viewAnimation.
		Injector.fromContext(context).inject(this);

        animationDuration = context.getResources().getInteger(R.integer.default_animation_time);
	}


    /**
     * Expand or collapse this view with an animation.
     *
     * @param expand True to expand the view, False to collapse it.
     */
    public void setExpanded(boolean expand) {
        if (expand != expanded) {
            this.expanded = expand;

            if (expand) {
                animateIn();
            } else {
                animateOut();
            }
        }
    }

    /**
     * Animate in the view.
     */
    public void animateIn() {
        Animation expand = ViewUtility.createExpandAnimation(this, animationDuration);
        AnimationAdapter listener = new AnimationAdapter() {
            @Override
            public void onAnimationStart(Animation animation) {
                // Made visible at the start so the growing view can be seen; collapsing hides it
                // only after finishing.
                setVisibility(VISIBLE);
            }
        };
        viewAnimation.startAnimation(this, expand, listener);
    }

    /**
     * Animate out the view.
     */
    public void animateOut() {
        Animation collapse = ViewUtility.createCollapseAnimation(this, animationDuration);
        AnimationAdapter listener = new AnimationAdapter() {
            @Override
            public void onAnimationEnd(Animation animation) {
                setVisibility(GONE);
            }
        };
        viewAnimation.startAnimation(this, collapse, listener);
    }

}
