/*
 * Bitmap transform that hands the work to BitmapResizer.fitCenter with the pool and target size,
 * under one fixed cache key.
 */
package obfuscated;

import android.graphics.Bitmap;

import java.security.MessageDigest;

public class FitCenterTransform extends BitmapTransformBase {
    /**
     * The key bytes are computed once, so updateKey feeds the same bytes for every instance and
     * all instances share a cache key.
     */
    public static final byte[] KEY_BYTES = "com.bumptech.glide.load.resource.bitmap.FitCenter".getBytes(CacheKeys.CHARSET);

    @Override
    public final void updateKey(MessageDigest sink) {
        sink.update(KEY_BYTES);
    }

    @Override
    public final Bitmap transformBitmap(BitmapStore pool, Bitmap toTransform, int outWidth, int outHeight) {
        return BitmapResizer.fitCenter(pool, toTransform, outWidth, outHeight);
    }

    @Override
    public final boolean equals(Object o) {
        // Every instance equals every other, which agrees with the constant hash code and the
        // shared key.
        return o instanceof FitCenterTransform;
    }

    @Override
    public final int hashCode() {
        return 1572326941;
    }
}
