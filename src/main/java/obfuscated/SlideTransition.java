/*
 * Visibility transition that slides views in and out using the SLIDE_BOTTOM direction held in a
 * final field. Both capture methods store the view's on-screen position under one key. onAppear
 * reads that position from the end values and onDisappear from the start values. Each passes the
 * position, the direction's offset translations and the view's current translations to
 * SlideAnimators.createAnimator. Appearing views get the offsets first with a decelerating curve;
 * disappearing views get them last with an accelerating curve.
 */
package obfuscated;

import android.animation.Animator;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class SlideTransition extends TransitionBase {
    /**
     * Both interpolators are static, so all instances share them.
     */
    public static final DecelerateInterpolator DECELERATE = new DecelerateInterpolator();
    public static final AccelerateInterpolator ACCELERATE;
    /**
     * Key under which the capture methods store a two-element x, y screen position array.
     */
    private static final String PROPNAME_SCREEN_POSITION;
    public static final SlideDirection SLIDE_BOTTOM;
    /**
     * Final and always SLIDE_BOTTOM, so every instance slides the same way.
     */
    public final SlideDirection slideDirection = SLIDE_BOTTOM;

    @Retention(RetentionPolicy.SOURCE)
    @AnnotationE
    public @interface SlideAnnotation {
    }

    /**
     * Despite the method names, each implementation here returns an X translation from
     * getStartTranslation and a Y translation from getEndTranslation.
     */
    public interface SlideDirection {
        float getStartTranslation(View view, ViewGroup viewGroup);

        float getEndTranslation(View view, ViewGroup viewGroup);
    }

    /**
     * Keeps X at the view's current value; subclasses supply the Y offset.
     */
    public abstract static class HorizontalSlide implements SlideDirection {
        private HorizontalSlide() {
        }

        @Override // obfuscated.SlideTransition.SlideDirection
        public final float getStartTranslation(View view, ViewGroup viewGroup) {
            return view.getTranslationX();
        }

        /**
         * Public constructor whose int argument is ignored; it only delegates to the private one,
         * which lets the anonymous subclasses below be built.
         */
        public HorizontalSlide(int i) {
            this();
        }
    }

    /**
     * Keeps Y at the view's current value; subclasses supply the X offset.
     */
    public abstract static class VerticalSlide implements SlideDirection {
        private VerticalSlide() {
        }

        @Override // obfuscated.SlideTransition.SlideDirection
        public final float getEndTranslation(View view, ViewGroup viewGroup) {
            return view.getTranslationY();
        }

        public VerticalSlide(int i) {
            this();
        }
    }

    static {
        AccelerateInterpolator accelerateInterpolator = new AccelerateInterpolator();
        ACCELERATE = accelerateInterpolator;
        PROPNAME_SCREEN_POSITION = "android:slide:screenPosition";
        new VerticalSlide(0) {
            @Override // obfuscated.SlideTransition.SlideDirection
            public final float getStartTranslation(View view, ViewGroup viewGroup) {
                // Shifts X left by the container's full width.
                return view.getTranslationX() - viewGroup.getWidth();
            }
        };
        new VerticalSlide(0) {
            @Override // obfuscated.SlideTransition.SlideDirection
            public final float getStartTranslation(View view, ViewGroup viewGroup) {
                // The width is added when the container's layout direction is 1 and subtracted
                // otherwise, so the offset side follows the layout direction.
                return viewGroup.getLayoutDirection() == 1 ? view.getTranslationX() + viewGroup.getWidth() : view.getTranslationX() - viewGroup.getWidth();
            }
        };
        new HorizontalSlide(0) {
            @Override // obfuscated.SlideTransition.SlideDirection
            public final float getEndTranslation(View view, ViewGroup viewGroup) {
                // Shifts Y up by the container's full height.
                return view.getTranslationY() - viewGroup.getHeight();
            }
        };
        new VerticalSlide(0) {
            @Override // obfuscated.SlideTransition.SlideDirection
            public final float getStartTranslation(View view, ViewGroup viewGroup) {
                // Shifts X right by the container's full width.
                return view.getTranslationX() + viewGroup.getWidth();
            }
        };
        new VerticalSlide(0) {
            @Override // obfuscated.SlideTransition.SlideDirection
            public final float getStartTranslation(View view, ViewGroup viewGroup) {
                // Mirror of the layout-direction case above: the width is subtracted when the
                // direction is 1 and added otherwise.
                return viewGroup.getLayoutDirection() == 1 ? view.getTranslationX() - viewGroup.getWidth() : view.getTranslationX() + viewGroup.getWidth();
            }
        };
        SLIDE_BOTTOM = new HorizontalSlide(0) {
            @Override // obfuscated.SlideTransition.SlideDirection
            public final float getEndTranslation(View view, ViewGroup viewGroup) {
                // Example: translationY 0 in a container 600 pixels high gives 600, one container
                // height below where the view rests.
                return view.getTranslationY() + viewGroup.getHeight();
            }
        };
    }

    public SlideTransition() {
        EdgeVisibilityPropagation edgeVisibilityPropagation = new EdgeVisibilityPropagation();
        // Edge-based propagation is given gravity 80 and installed as this transition's
        // propagation.
        edgeVisibilityPropagation.gravity = 80;
        this.visibilityPropagation = edgeVisibilityPropagation;
    }

    @Override // obfuscated.TransitionBase
    public final Animator onAppear(ViewGroup viewGroup, View view, VisibilityValues visibilityValues, VisibilityValues visibilityValues2) {
        // Without end values there is nothing to animate in, so no animator is returned.
        if (visibilityValues2 == null) {
            return null;
        }
        int[] iArr = (int[]) visibilityValues2.values.get(PROPNAME_SCREEN_POSITION);
        // Uses the position stored by captureEndValues, with index 0 as x and index 1 as y. The
        // direction's X and Y offsets are passed before the view's current translations.
        return SlideAnimators.createAnimator(view, visibilityValues2, iArr[0], iArr[1], this.slideDirection.getStartTranslation(view, viewGroup), this.slideDirection.getEndTranslation(view, viewGroup), view.getTranslationX(), view.getTranslationY(), DECELERATE, this);
    }

    @Override // obfuscated.TransitionBase
    public final Animator onDisappear(ViewGroup viewGroup, View view, VisibilityValues visibilityValues, VisibilityValues visibilityValues2) {
        // Without start values there is nothing to animate out, so no animator is returned.
        if (visibilityValues == null) {
            return null;
        }
        int[] iArr = (int[]) visibilityValues.values.get(PROPNAME_SCREEN_POSITION);
        // Same call as onAppear with the order swapped: current translations first, the
        // direction's offsets last, and the accelerating curve.
        return SlideAnimators.createAnimator(view, visibilityValues, iArr[0], iArr[1], view.getTranslationX(), view.getTranslationY(), this.slideDirection.getStartTranslation(view, viewGroup), this.slideDirection.getEndTranslation(view, viewGroup), ACCELERATE, this);
    }

    @Override // obfuscated.TransitionBase
    public final void captureStartValues(VisibilityValues visibilityValues) {
        TransitionBase.checkValues(visibilityValues);
        View view = visibilityValues.view;
        int[] iArr = new int[2];
        // A fresh array for each capture keeps the start and end values from sharing one array.
        view.getLocationOnScreen(iArr);
        visibilityValues.values.put(PROPNAME_SCREEN_POSITION, iArr);
    }

    @Override // obfuscated.TransitionBase
    public final void captureEndValues(VisibilityValues visibilityValues) {
        TransitionBase.checkValues(visibilityValues);
        View view = visibilityValues.view;
        int[] iArr = new int[2];
        view.getLocationOnScreen(iArr);
        visibilityValues.values.put(PROPNAME_SCREEN_POSITION, iArr);
    }

    @Override // obfuscated.TransitionBase
    public final boolean isTransitionRequired() {
        return true;
    }
}
