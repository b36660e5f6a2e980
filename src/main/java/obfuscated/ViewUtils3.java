/*
 * View geometry and drawing helpers: ancestor lookup by id, on-screen bounds, clamped
 * interpolation over a fraction window, and drawing a painter translated, scaled and optionally
 * alpha-layered. TEMP_RECT is shared mutable scratch used by drawScaled.
 */
package obfuscated;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewParent;

class ViewUtils3 {
    public static final RectF TEMP_RECT = new RectF();

    public interface CanvasRenderer {
    }

    private ViewUtils3() {
    }

    public static View findAncestorById(int id, View view) {
        // The resource name is resolved before the walk so the failure message can name the id.
        String resourceName = view.getResources().getResourceName(id);
        // The walk starts at view itself and stops when a parent is not a View.
        while (view != null) {
            if (view.getId() == id) {
                return view;
            }
            ViewParent parent = view.getParent();
            view = parent instanceof View ? (View) parent : null;
        }
        throw new IllegalArgumentException(BindingHelper.concatStrings(resourceName, " is not a valid ancestor"));
    }

    public static RectF getScreenBounds(View view) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        int left = location[0];
        int top = location[1];
        return new RectF((float) left, (float) top, (float) (view.getWidth() + left), (float) (view.getHeight() + top));
    }

    public static float lerp(float start, float end, float fraction) {
        return HashCombiner.scaleOffset(end, start, fraction, start);
    }

    public static float interpolate(float start, float end, float startFraction, float endFraction, float fraction, boolean allowOvershoot) {
        // With allowOvershoot, fractions outside 0 to 1 bypass the window and go straight to lerp.
        if (allowOvershoot && (fraction < 0.0f || fraction > 1.0f)) {
            return lerp(start, end, fraction);
        }
        if (fraction < startFraction) {
            return start;
        }
        if (fraction > endFraction) {
            return end;
        }
        // Remaps the fraction into the window: with window 0.2 to 0.6, fraction 0.4 becomes 0.5.
        return lerp(start, end, (fraction - startFraction) / (endFraction - startFraction));
    }

    public static int lerpInt(float startFraction, float endFraction, float fraction, int start, int end) {
        if (fraction < startFraction) {
            return start;
        }
        if (fraction > endFraction) {
            return end;
        }
        // The float result is truncated toward zero by the int cast.
        return (int) lerp((float) start, (float) end, (fraction - startFraction) / (endFraction - startFraction));
    }

    public static void drawScaled(Canvas canvas, Rect bounds, float dx, float dy, float scale, int alpha, DrawSupport.Painter painter) {
        if (alpha <= 0) {
            return;
        }
        boolean needsLayer = true;
        int save = canvas.save();
        canvas.translate(dx, dy);
        canvas.scale(scale, scale);
        // Fully opaque drawing skips the offscreen layer; partial alpha draws into a layer sized
        // to bounds in the translated, scaled coordinates.
        if (alpha >= 255) {
            needsLayer = false;
        }
        if (needsLayer) {
            RectF rectF = TEMP_RECT;
            rectF.set(bounds);
            canvas.saveLayerAlpha(rectF, alpha);
        }
        painter.paint(canvas);
        // Restoring to the first save count undoes the transforms and any layer together.
        canvas.restoreToCount(save);
    }
}
