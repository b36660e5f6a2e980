/*
 * Implements the image transformation contract for BitmapDrawable and is marked deprecated. Every
 * method body ends in throw null, which raises a NullPointerException, except that equals returns
 * false for any object that is not a BitmapDrawableTransformation.
 */
package obfuscated;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;

import java.security.MessageDigest;

@Deprecated
public class BitmapDrawableTransformation implements ImageTransformation<BitmapDrawable> {
    @Override
    public final void writeCacheKey(MessageDigest messageDigest) {
        throw null;
    }

    @Override
    public final ImageResource transform(Context context, ImageResource resource, int i, int i2) {
        throw null;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof BitmapDrawableTransformation) {
            ((BitmapDrawableTransformation) obj).getClass();
            throw null;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        throw null;
    }
}
