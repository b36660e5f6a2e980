/*
 * Adapts a bitmap-only transform to Glide's resource-level Transformation. It validates the
 * requested size, swaps Integer.MIN_VALUE for the source bitmap's own dimension, and calls the
 * subclass's transformBitmap with the app's shared bitmap pool. It then wraps any new bitmap in a
 * pooled resource.
 */
package obfuscated;

import android.content.Context;
import android.graphics.Bitmap;

public abstract class BitmapTransformation implements Transformation<Bitmap> {
    public abstract Bitmap transformBitmap(BitmapPool bitmapPool, Bitmap bitmap, int i, int i2);

    @Override
    public final Resource transform(Context context, Resource resource, int i, int i2) {
        if (DimensionUtil.isValidDimensions(i, i2)) {
            BitmapPool bitmapPool = com.bumptech.glide.Glide.get(context).bitmapPool;
            Bitmap bitmap = (Bitmap) resource.get();
            // Integer.MIN_VALUE keeps the original size, so a request of (MIN_VALUE, 200) on a
            // 640x480 bitmap becomes (640, 200).
            if (i == Integer.MIN_VALUE) {
                i = bitmap.getWidth();
            }
            if (i2 == Integer.MIN_VALUE) {
                i2 = bitmap.getHeight();
            }
            Bitmap transformBitmap = transformBitmap(bitmapPool, bitmap, i, i2);
            // If the subclass hands back the same bitmap, the incoming resource is returned as is
            // rather than wrapped again.
            if (bitmap.equals(transformBitmap)) {
                return resource;
            }
            return BitmapResource.obtain(transformBitmap, bitmapPool);
        }
        // Reached only when the pair is rejected, and the message reports both requested values.
        StringBuilder sb = new StringBuilder();
        sb.append("Cannot apply transformation on width: ");
        sb.append(i);
        sb.append(" or height: ");
        sb.append(i2);
        sb.append(" less than or equal to zero and not Target.SIZE_ORIGINAL");
        throw new IllegalArgumentException(sb.toString());
    }
}
