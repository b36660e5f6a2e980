/*
 * Visibility transition that pairs a fade provider with a scale provider and builds both appear
 * and disappear animators through buildAnimator, differing only in a boolean flag. Duration and
 * easing theme attributes are also chosen by a boolean flag.
 */
package obfuscated;

import android.animation.Animator;
import android.animation.TimeInterpolator;
import android.transition.TransitionValues;
import android.view.View;
import android.view.ViewGroup;

import de.talvovio.meincongstar.R;

@SingletonAnnotation
public final class MaterialVisibilityTransition extends VisibilityTransitionBase<FadeAnimatorProvider> {
    /**
     * Fade provider with endThreshold set to 0.3. All its other settings keep the provider's
     * defaults.
     */
    private static FadeAnimatorProvider createLi() {
        FadeAnimatorProvider li = new FadeAnimatorProvider();
        li.endThreshold = 0.3f;
        return li;
    }

    /**
     * Scale provider that starts at 0.8, with scaleOnDisappear turned off.
     */
    private static ScaleAnimatorProvider createR() {
        ScaleAnimatorProvider scaleProvider = new ScaleAnimatorProvider();
        scaleProvider.scaleOnDisappear = false;
        scaleProvider.startScale = 0.8f;
        return scaleProvider;
    }

    public MaterialVisibilityTransition() {
        super(createLi(), createR());
    }

    @Override // obfuscated.VisibilityTransitionBase
    public final TimeInterpolator getInterpolator() {
        return MotionInterpolators.DEFAULT;
    }

    @Override // obfuscated.VisibilityTransitionBase
    public final int getEnterDurationAttr(boolean z) {
        // true selects motionDurationMedium4 and false selects motionDurationShort3.
        return z ? R.attr.motionDurationMedium4 : R.attr.motionDurationShort3;
    }

    @Override // obfuscated.VisibilityTransitionBase
    public final int getEnterEasingAttr(boolean z) {
        // true selects the emphasized decelerate easing and false selects the emphasized
        // accelerate easing.
        return z ? R.attr.motionEasingEmphasizedDecelerateInterpolator : R.attr.motionEasingEmphasizedAccelerateInterpolator;
    }

    @Override // android.transition.Visibility
    public final Animator onAppear(ViewGroup viewGroup, View view, TransitionValues transitionValues, TransitionValues transitionValues2) {
        // Both visibility callbacks ignore the before and after transition values; only the flag
        // passed to buildAnimator differs.
        return buildAnimator(viewGroup, view, true);
    }

    @Override // android.transition.Visibility
    public final Animator onDisappear(ViewGroup viewGroup, View view, TransitionValues transitionValues, TransitionValues transitionValues2) {
        return buildAnimator(viewGroup, view, false);
    }
}
