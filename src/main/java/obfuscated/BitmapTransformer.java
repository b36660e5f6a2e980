/*
 * Adapts a bitmap transformation so it applies to an animated GIF. transform runs the wrapped
 * transformation on the GIF's first frame, passes the transformation and the transformed
 * first-frame bitmap to the frame loader, and returns the original resource unchanged. Cache keys,
 * equality and hashing all defer to the wrapped transformation, so two adapters around equal
 * transformations are interchangeable.
 */
package obfuscated;

import android.content.Context;
import android.graphics.Bitmap;

import java.security.MessageDigest;

public class BitmapTransformer implements ImageTransformation<GifImage> {

    public final ImageTransformation delegate;

    public BitmapTransformer(ImageTransformation transformation) {
        Checks.checkNotNull(transformation, "Argument must not be null");
        this.delegate = transformation;
    }

    @Override
    public final void updateDiskCacheKey(MessageDigest messageDigest) {
        this.delegate.updateDiskCacheKey(messageDigest);
    }

    @Override
    public final Resource transform(Context context, Resource resource, int i, int i2) {
        GifImage image = (GifImage) resource.get();
        BitmapPool bitmapPool = com.bumptech.glide.a.a(context).a;
        BitmapResource bitmapResource = new BitmapResource(image.getFirstFrame(), bitmapPool);
        ImageTransformation transformation = this.delegate;
        Resource transformed = transformation.transform(context, bitmapResource, i, i2);
        // The wrapped transformation may return the input resource itself, so the temporary
        // first-frame resource is recycled only when a distinct result came back.
        if (!bitmapResource.equals(transformed)) {
            bitmapResource.recycle();
        }
        Bitmap bitmap = (Bitmap) transformed.get();
        image.state.frameLoader.setFrameTransformation(transformation, bitmap);
        return resource;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof BitmapTransformer) {
            return this.delegate.equals(((BitmapTransformer) obj).delegate);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.delegate.hashCode();
    }
}
