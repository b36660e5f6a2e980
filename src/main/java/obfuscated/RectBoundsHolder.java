/*
 * Transition epicenter backed by a fixed Rect that reports the held Rect as its bounds, or null
 * whenever that Rect is empty.
 */
package obfuscated;

import android.graphics.Rect;

class RectBoundsHolder extends Transitions.TransitionEpicenter {
    public final Rect bounds;

    public RectBoundsHolder(Rect rect) {
        this.bounds = rect;
    }

    @Override
    public final Rect getBounds() {
        if (this.bounds.isEmpty()) {
            return null;
        }
        return this.bounds;
    }
}
