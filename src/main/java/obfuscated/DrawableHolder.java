/*
 * Declares get and set access to one Drawable.
 */
package obfuscated;

import android.graphics.drawable.Drawable;

@Keep2
public interface DrawableHolder {
    Drawable getDrawable();

    void setDrawable(Drawable drawable);
}
