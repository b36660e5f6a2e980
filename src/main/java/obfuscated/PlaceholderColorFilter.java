/*
 * A PorterDuffColorFilter subclass constructed with color 0 and a null mode.
 */
package obfuscated;

import android.graphics.PorterDuffColorFilter;

public class PlaceholderColorFilter extends PorterDuffColorFilter {
    protected PlaceholderColorFilter() {
        super(0, null);
    }
}
