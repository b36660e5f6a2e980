/*
 * Declares a single-method contract that turns a rectangle into one float value.
 */
package obfuscated;

import android.graphics.RectF;

public interface BoundsMeasure {
    float measure(RectF r);
}
