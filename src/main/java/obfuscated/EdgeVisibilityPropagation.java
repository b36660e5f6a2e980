/*
 * Gives each view in a visibility transition a start delay based on how far it sits from one edge
 * of the scene root plus its sideways offset from the epicenter. The distance is divided by the
 * root's width or height and scaled by the transition duration over distanceScale. The sign is
 * positive for views that were not visible at the start and negative otherwise.
 */
package obfuscated;

import android.graphics.Rect;
import android.view.ViewGroup;

public class EdgeVisibilityPropagation extends VisibilityPropagation {
    /**
     * Divides the delay, so with 3 a view whose distance equals the root's size waits a third of
     * the duration.
     */
    public final float distanceScale;
    /**
     * An Android Gravity value; it defaults to 80 (BOTTOM), and any value other than LEFT, RIGHT,
     * TOP, BOTTOM, START or END gives zero delay.
     */
    public int gravity;

    public EdgeVisibilityPropagation() {
        this.distanceScale = 3.0f;
        this.gravity = 80;
    }

    @Override
    public final long getStartDelay(ViewGroup viewGroup, TransitionValues transitionValues, VisibilityValues visibilityValues, VisibilityValues visibilityValues2) {
        VisibilityValues values = visibilityValues;
        // With neither start nor end values there is no position to measure, so the delay is 0.
        if (visibilityValues == null && visibilityValues2 == null) {
            return 0L;
        }
        TransitionValues.TransitionEpicenter transitionEpicenter = transitionValues.epicenter;
        Rect epicenter;
        if (transitionEpicenter == null) {
            epicenter = null;
        } else {
            epicenter = transitionEpicenter.getRect();
        }
        int direction;
        if (visibilityValues2 != null) {
            Integer num;
            int visibility;
            // A missing start visibility counts as 8 (GONE). A view that was not visible at the
            // start and has end values is placed by its end values with direction +1; otherwise
            // its start values are used with direction -1.
            if (visibilityValues != null && (num = (Integer) visibilityValues.values.get("android:visibilityPropagation:visibility")) != null) {
                visibility = num;
            } else {
                visibility = 8;
            }
            if (visibility != 0) {
                values = visibilityValues2;
                direction = 1;
            } else {
                direction = -1;
            }
        } else {
            direction = -1;
        }
        int viewX = VisibilityPropagation.getPropagationCenter(values, 0);
        int viewY = VisibilityPropagation.getPropagationCenter(values, 1);
        int[] location = new int[2];
        viewGroup.getLocationOnScreen(location);
        // The root's screen bounds include its translation.
        int left = Math.round(viewGroup.getTranslationX()) + location[0];
        int top = Math.round(viewGroup.getTranslationY()) + location[1];
        int right = viewGroup.getWidth() + left;
        int bottom = viewGroup.getHeight() + top;
        int epicenterX;
        int epicenterY;
        if (epicenter != null) {
            epicenterX = epicenter.centerX();
            epicenterY = epicenter.centerY();
        } else {
            // Without an epicenter, the center of the root is used.
            epicenterX = (left + right) / 2;
            epicenterY = (top + bottom) / 2;
        }
        // Resolve relative START/END gravity against the layout direction.
        int side = this.gravity;
        if (side == 8388611) {
            side = viewGroup.getLayoutDirection() == 1 ? 5 : 3;
        } else if (side == 8388613) {
            side = viewGroup.getLayoutDirection() == 1 ? 3 : 5;
        }
        float distance;
        if (side == 3) {
            // Distance is measured from the edge opposite the gravity side, plus the cross-axis
            // gap to the epicenter. For example, with BOTTOM, top 0, viewY 400, epicenterX 200 and
            // viewX 260, the distance is 400 + 60 = 460.
            distance = Math.abs(epicenterY - viewY) + (right - viewX);
        } else if (side == 5) {
            distance = Math.abs(epicenterY - viewY) + (viewX - left);
        } else if (side == 48) {
            distance = Math.abs(epicenterX - viewX) + (bottom - viewY);
        } else if (side == 80) {
            distance = viewY - top + Math.abs(epicenterX - viewX);
        } else {
            distance = 0;
        }
        int currentGravity = this.gravity;
        // Uses the unresolved gravity, which still picks the width for START and END because both
        // are horizontal.
        float fraction = distance / (currentGravity != 3 && currentGravity != 5 && currentGravity != 8388611 && currentGravity != 8388613 ? viewGroup.getHeight() : viewGroup.getWidth());
        long duration = transitionValues.duration;
        // A negative duration counts as 300. Continuing the example, a height of 920 gives a
        // fraction of 0.5, and 300 × -1 / 3 × 0.5 is -50.
        return Math.round((duration < 0L ? 300L : duration) * direction / this.distanceScale * fraction);
    }
}
