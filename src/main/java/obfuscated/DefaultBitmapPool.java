/*
 * Bitmap store that pools nothing. Both obtain methods allocate a fresh bitmap, release recycles
 * the bitmap at once, and clear and trim do nothing.
 */
package obfuscated;

import android.graphics.Bitmap;

public class DefaultBitmapPool implements BitmapStore {
    @Override
    public final void clear() {
    }

    @Override
    public final void trim(int level) {
    }

    @Override
    public final Bitmap obtain(int width, int height, Bitmap.Config config) {
        return Bitmap.createBitmap(width, height, config);
    }

    @Override
    public final Bitmap obtainRaw(int width, int height, Bitmap.Config config) {
        return Bitmap.createBitmap(width, height, config);
    }

    @Override
    public void release(Bitmap bitmap) {
        bitmap.recycle();
    }
}
