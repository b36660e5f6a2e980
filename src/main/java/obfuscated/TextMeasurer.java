/*
 * Caches a text width and ascent measured with an anti-aliased TextPaint, and measures again only
 * once something marks the cache dirty. Font changes arrive through fontCallback, which marks the
 * cache dirty and calls onChanged on the weakly held Callback. setFontFamily applies a new family
 * to the paint through f and e, copying the callback's drawable state onto the paint between those
 * calls, then notifies the callback. Holding the callback weakly means this class does not keep
 * its owner alive.
 */
package obfuscated;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;

import java.lang.ref.WeakReference;

/** Measures text and caches the result until the paint changes. */
@zT6
public class TextMeasurer {
    public interface Callback {
        /** Triggered when the text measurement has changed. */
        void onChanged();

        /** Returns the current drawable state. */
        int[] getState();

        /**
         * Triggered when there is a state change.
         *
         * @param state the new drawable state
         */
        boolean onStateChange(int[] state);
    }

    // Paint used for measuring text
    public final TextPaint paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Set by measure; it is 0 when the text was null.
     */
    public float textWidth;
    /**
     * Stored as an absolute value because font metrics report ascent as a negative offset from the
     * baseline.
     */
    public float textAscent;

    public cq8 fontFamily;
    public final eq8 fontCallback = new eq8() {
        @Override
        public final void a(int i) {
            // Any call to a marks the cache stale, then notifies the callback if it still exists.
            dirty = true;
            Callback callback = callbackRef.get();
            if (callback != null) {
                callback.onChanged();
            }
        }

        @Override
        public final void b(Typeface typeface, boolean b) {
            // Only a false second argument invalidates the cache; a true one leaves the cache and
            // the callback alone.
            if (!b) {
                dirty = true;
                Callback callback = callbackRef.get();
                if (callback != null) {
                    callback.onChanged();
                }
            }
        }
    };

    /**
     * Starts out true so that the first getTextWidth measures rather than returning 0.
     */
    public boolean dirty = true;

    /**
     * Replaced in the constructor; it holds null only in the moment before the constructor runs.
     */
    public WeakReference<Callback> callbackRef = new WeakReference<>(null);

    public TextMeasurer(final Callback callback) {
        this.callbackRef = new WeakReference<Callback>(callback);
    }

    /** Returns the width of the provided text with the current paint. */
    public final float getTextWidth(final String text) {
        if (!dirty) {
            return this.textWidth;
        }
        // measure clears dirty, so later calls return the cached width until a font event or a new
        // family sets it again.
        this.measure(text);
        return textWidth;
    }

    public final void measure(String text) {
        TextPaint textPaint = this.paint;
        this.textWidth = text == null ? 0.0f : textPaint.measureText(text, 0, text.length());
        // The ascent comes from the paint's current font, not from the text, but it is still
        // zeroed for null text.
        this.textAscent = text == null ? 0.0f : Math.abs(textPaint.getFontMetrics().ascent);
        this.dirty = false;
    }

    /** Sets the current FontFamily. */
    public final void setFontFamily(final cq8 fontFamily, final Context context) {
        // Compared by identity, so passing the same instance again does nothing and sends no
        // notification.
        if (this.fontFamily != fontFamily) {
            this.fontFamily = fontFamily;
            // A null family clears the field and leaves the paint and the dirty flag as they were,
            // yet the callback below is still notified.
            if (fontFamily != null) {
                final TextPaint paint = this.paint;
                final eq8 eq8 = this.fontCallback;
                fontFamily.f(context, paint, eq8);
                final Callback callback = this.callbackRef.get();
                if (callback != null) {
                    // Copied between f and e, so e runs with the paint holding the callback's
                    // current drawable state.
                    paint.drawableState = callback.getState();
                }
                fontFamily.e(context, paint, eq8);
                this.dirty = true;
            }
            final Callback callback2 = this.callbackRef.get();
            if (callback2 != null) {
                callback2.onChanged();
                // The value returned by onStateChange is ignored.
                callback2.onStateChange(callback2.getState());
            }
        }
    }
}
