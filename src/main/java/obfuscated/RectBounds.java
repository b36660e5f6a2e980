/*
 * RectCallback that reports the Rect given at construction, returning that same instance on every
 * getRect call.
 */
package obfuscated;

import android.graphics.Rect;

class RectBounds extends RectSupport.RectCallback {
    public final Rect bounds;

    public RectBounds(Rect bounds) {
        this.bounds = bounds;
    }

    @Override
    public final Rect getRect() {
        return this.bounds;
    }
}
