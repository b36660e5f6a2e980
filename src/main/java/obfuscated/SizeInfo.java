/*
 * Declares an AutoValue type that exposes width, height and an Android Size.
 */
package obfuscated;

import android.util.Size;

@AutoValue
public abstract class SizeInfo implements ImageSpec {
    public abstract int getWidth();

    public abstract int getHeight();

    public abstract Size getSize();
}
