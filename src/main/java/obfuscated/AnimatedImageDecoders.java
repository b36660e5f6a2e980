/*
 * Groups decoders that turn animated image data, given as a ByteBuffer or an InputStream, into
 * Drawable resources, along with the Resource type used for an AnimatedImageDrawable. Both
 * decoders go through SliceHelper.createImageSource; the stream decoder first reads the stream
 * into a buffer with BufferUtils.fromStream. The resource reports Drawable as its class.
 */
package obfuscated;

import android.graphics.Bitmap;
import android.graphics.drawable.AnimatedImageDrawable;
import android.graphics.drawable.Drawable;

import java.io.InputStream;
import java.nio.ByteBuffer;

@Deprecated
@SingletonAnnotation
public final class AnimatedImageDecoders {

    public static final class ByteBufferDecoder implements ResourceDecoder<ByteBuffer, Drawable> {
        @Override // obfuscated.ResourceDecoder
        public final boolean handles(Object source, DecodeOptions options) {
            ByteBuffer byteBuffer = (ByteBuffer) source;
            throw null;
        }

        @Override // obfuscated.ResourceDecoder
        public final Resource decode(Object source, int width, int height, DecodeOptions options) {
            SliceHelper.createImageSource((ByteBuffer) source);
            throw null;
        }
    }

    public static final class StreamDecoder implements ResourceDecoder<InputStream, Drawable> {
        @Override // obfuscated.ResourceDecoder
        public final boolean handles(Object source, DecodeOptions options) {
            InputStream inputStream = (InputStream) source;
            throw null;
        }

        @Override // obfuscated.ResourceDecoder
        public final Resource decode(Object source, int width, int height, DecodeOptions options) {
            SliceHelper.createImageSource(BufferUtils.fromStream((InputStream) source));
            throw null;
        }
    }

    public static final class AnimatedDrawableResource implements Resource<Drawable> {

        @Override // obfuscated.Resource
        public final void recycle() {
            ((AnimatedImageDrawable) null).stop();
            ((AnimatedImageDrawable) null).clearAnimationCallbacks();
        }

        @Override // obfuscated.Resource
        public final Class getResourceClass() {
            return Drawable.class;
        }

        @Override // obfuscated.Resource
        public final int getSize() {
            // The size is the bytes per ARGB_8888 pixel times height times width, then doubled; at
            // 4 bytes per pixel, a 100 x 50 image gives 4 x 5000 x 2 = 40000.
            return BitmapSizes.bytesPerPixel(Bitmap.Config.ARGB_8888) * (((AnimatedImageDrawable) null).getIntrinsicHeight() * ((AnimatedImageDrawable) null).getIntrinsicWidth()) * 2;
        }

        @Override // obfuscated.Resource
        public final Object get() {
            return null;
        }
    }
}
