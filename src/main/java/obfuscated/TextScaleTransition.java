/*
 * Transition that animates a TextView's scale between scenes. Both capture methods store the
 * view's horizontal scale under "android:textscale:scale", and m builds a float animator from the
 * start value to the end value, handing updates to a TextScaleUpdateListener bound to the end
 * view.
 */
package obfuscated;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

@AnnotationE
public class TextScaleTransition extends YP8 {

    @Override
    public final void f(final VisibilityValues transitionValues) {
        final View view = transitionValues.view;
        if (view instanceof TextView) {
            final TextView textView = (TextView)view;
            transitionValues.values.put("android:textscale:scale", textView.getScaleX());
        }
    }

    @Override
    public final void i(final VisibilityValues transitionValues) {
        final View view = transitionValues.view;
        if (view instanceof TextView) {
            final TextView textView = (TextView)view;
            transitionValues.values.put("android:textscale:scale", textView.getScaleX());
        }
    }

    @Override
    public final Animator m(final ViewGroup sceneRoot, final VisibilityValues startValues, final VisibilityValues endValues) {
        // No animator when either scene is missing, either view is not a TextView, or the scales
        // match.
        if (startValues == null || endValues == null) {
            return null;
        }
        if (!(startValues.view instanceof TextView)) {
            return null;
        }
        final View view = endValues.view;
        if (!(view instanceof TextView)) {
            return null;
        }
        final TextView textView = (TextView)view;
        float f = 1.0f;
        float floatValue;
        // A missing value counts as 1.0; e.g. start absent and end 0.5 animates 1.0 to 0.5, while
        // both absent gives 1.0 == 1.0 and no animator.
        if (startValues.values.get("android:textscale:scale") != null) {
            floatValue = (float)startValues.values.get("android:textscale:scale");
        }
        else {
            floatValue = 1.0f;
        }
        if (endValues.values.get("android:textscale:scale") != null) {
            f = (float)endValues.values.get("android:textscale:scale");
        }
        if (floatValue == f) {
            return null;
        }
        final ValueAnimator ofFloat = ValueAnimator.ofFloat(floatValue, f);
        ofFloat.addUpdateListener(new TextScaleUpdateListener(textView));
        return ofFloat;
    }
}
