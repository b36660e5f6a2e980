/*
 * Linearly interpolates between two Rects for Android property animations, computing each edge
 * independently.
 */
package obfuscated;

import android.animation.TypeEvaluator;
import android.graphics.Rect;

// Interpolates Rects, writing into reusableRect when one is set instead of allocating.
class RectEvaluator2 implements TypeEvaluator {
    public Rect reusableRect;

    public RectEvaluator2() {}

    @Override
    public final Object evaluate(float f, Object obj, Object obj2) {
        Rect rect = (Rect) obj;
        Rect rect2 = (Rect) obj2;

        // Each edge is start + fraction * (end - start), truncated to int. For example, left going
        // from 0 to 10 at fraction 0.55 gives 5.
        int i = rect.left + ((int) (f * (rect2.left - rect.left)));
        int i2 = rect.top + ((int) (f * (rect2.top - rect.top)));
        int i3 = rect.right + ((int) (f * (rect2.right - rect.right)));
        int i4 = rect.bottom + ((int) (f * (rect2.bottom - rect.bottom)));

        if (reusableRect == null) {
            return new Rect(i, i2, i3, i4);
        }

        // The caller receives the same Rect on every call, and the next evaluation overwrites its
        // values.
        reusableRect.set(i, i2, i3, i4);
        return reusableRect;
    }

    /**
     * The int argument is ignored, so this constructor behaves like the no-argument one.
     */
    public RectEvaluator2(int ignored) {}
}
