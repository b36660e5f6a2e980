/*
 * Configures a visibility transition that uses a fade animator factory as its main effect and a
 * scale effect as its secondary one. Appearing and disappearing views both go through the
 * inherited createAnimator and differ only in its boolean argument. Both directions share one
 * duration and one easing theme attribute.
 */
package obfuscated;

import android.animation.Animator;
import android.view.View;
import android.view.ViewGroup;

import de.talvovio.meincongstar.R;

public final class FadeThroughTransition extends VisibilityTransition<FadeAnimatorFactory2> {
    public FadeThroughTransition() {
        super(new FadeAnimatorFactory2(), createScaleEffect());
    }

    /**
     * The secondary effect is created with enabled set to false and a scale factor of 0.92.
     */
    private static ScaleAnimationEffect createScaleEffect() {
        ScaleAnimationEffect effect = new ScaleAnimationEffect();
        effect.enabled = false;
        effect.scaleFactor = 0.92F;
        return effect;
    }

    @Override
    public final Animator createEnterAnimator(ViewGroup viewGroup, View view, VisibilityValues startValues, VisibilityValues endValues) {
        return createAnimator(viewGroup, view, true);
    }

    @Override
    public final Animator createReturnAnimator(ViewGroup viewGroup, View view, VisibilityValues startValues, VisibilityValues endValues) {
        return createAnimator(viewGroup, view, false);
    }

    @Override
    public final int getDurationAttr(boolean entering) {
        return R.attr.motionDurationLong1;
    }

    @Override
    public final int getEasingAttr(boolean entering) {
        return R.attr.motionEasingEmphasizedInterpolator;
    }

    @Override
    public final boolean isTransitionEnabled() {
        return true;
    }
}
