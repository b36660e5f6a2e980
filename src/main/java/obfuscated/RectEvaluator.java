/*
 * TypeEvaluator whose evaluate expects both endpoint values to be Rect instances. It casts them,
 * throwing a ClassCastException otherwise, and reads the left, top, right and bottom edge of each.
 */
package obfuscated;

import android.animation.TypeEvaluator;
import android.graphics.Rect;

/**
 * Evaluator for <code>Rect</code> values.
 */
@Keep2
public class RectEvaluator implements TypeEvaluator {

    @Override
    public final Object evaluate(float fraction, Object startValue, Object endValue) {
        // A null start or end value fails at the first field read with a NullPointerException.
        Rect rectAnimationStartValue = (Rect) startValue;
        Rect rectAnimationEndValue = (Rect) endValue;

        int l = rectAnimationStartValue.left;
        int l1 = rectAnimationEndValue.left;
        int t = rectAnimationStartValue.top;
        int t1 = rectAnimationEndValue.top;
        int r = rectAnimationStartValue.right;
        int r1 = rectAnimationEndValue.right;
        int b = rectAnimationStartValue.bottom;
        int b1 = rectAnimationEndValue.bottom;

        throw null;
    }
}
