/*
 * Decodes animated WebP, and from API 31 also animated AVIF, into AnimatedImageDrawable resources
 * through the platform ImageDecoder. The outer object only holds an ArrayList and a
 * HeaderParserList. Each nested decoder wraps one such object and uses it in canDecode to get an
 * ImageHeaderParser.ImageType for the source. It then builds an ImageDecoder.Source and hands it
 * to the shared static decodeAnimated. The two static factories create the wrapper together with
 * its matching ByteBuffer or InputStream decoder.
 */
package obfuscated;

import android.graphics.Bitmap;
import android.graphics.ImageDecoder;
import android.graphics.drawable.AnimatedImageDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;

import com.bumptech.glide.load.ImageHeaderParser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;

@ApiLevelRequirement
public final class AnimatedImageDecoders2 {
    /**
     * Passed as the first argument to the image type lookup in both canDecode methods.
     */
    public final ArrayList drawables;
    /**
     * Only the stream path passes this to its type lookup; the ByteBuffer path does not use it.
     */
    public final HeaderParserList parser;

    /**
     * Resource handed back by decodeAnimated, exposing the drawable as a plain Drawable with a
     * size estimate and a recycle step.
     */
    public static final class AnimatedDrawableResource implements DecodedResource<Drawable> {
        public final AnimatedImageDrawable drawable;

        @Override
        public final int getSize() {
            // The estimate is width times height times the ARGB_8888 bytes per pixel, doubled; a
            // 100 by 50 drawable at 4 bytes per pixel gives 100*50*4*2 = 40000.
            int intrinsicWidth = this.drawable.getIntrinsicWidth();
            int pixels = this.drawable.getIntrinsicHeight() * intrinsicWidth;
            return BitmapSizes.bytesPerPixel(Bitmap.Config.ARGB_8888) * pixels * 2;
        }

        public AnimatedDrawableResource(AnimatedImageDrawable animatedImageDrawable) {
            this.drawable = animatedImageDrawable;
        }

        @Override
        public final Class getResourceClass() {
            return Drawable.class;
        }

        @Override
        public final Object get() {
            return this.drawable;
        }

        @Override
        public final void recycle() {
            // Recycling stops playback and removes all registered animation callbacks, so
            // listeners are no longer notified after release.
            this.drawable.stop();
            this.drawable.clearAnimationCallbacks();
        }
    }

    public static final class ByteBufferDecoder implements ImageResourceDecoder<ByteBuffer, Drawable> {
        public final AnimatedImageDecoders2 decoder;

        public ByteBufferDecoder(AnimatedImageDecoders2 animatedImageDecoders2) {
            this.decoder = animatedImageDecoders2;
        }

        @Override
        public final DecodedResource decode(Object source, int i, int i2, DecodeOptions decodeOptions) throws IOException {
            // The buffer becomes an ImageDecoder source and is decoded with the requested width,
            // height and options.
            return AnimatedImageDecoders2.decodeAnimated(ImageDecoder.createSource((ByteBuffer) source), i, i2, decodeOptions);
        }

        @Override
        public final boolean canDecode(Object source, DecodeOptions decodeOptions) throws IOException {
            ByteBuffer byteBuffer = (ByteBuffer) source;
            ImageHeaderParser.ImageType type = com.bumptech.glide.load.g.g(this.decoder.drawables, byteBuffer);
            // Animated WebP is accepted at any API level, and animated AVIF only from API 31;
            // every other type is rejected, including a static WebP.
            if (type == ImageHeaderParser.ImageType.ANIMATED_WEBP || (Build.VERSION.SDK_INT >= 31 && type == ImageHeaderParser.ImageType.ANIMATED_AVIF)) {
                return true;
            }
            return false;
        }
    }

    public static final class StreamDecoder implements ImageResourceDecoder<InputStream, Drawable> {
        public final AnimatedImageDecoders2 decoder;

        public StreamDecoder(AnimatedImageDecoders2 animatedImageDecoders2) {
            this.decoder = animatedImageDecoders2;
        }

        @Override
        public final DecodedResource decode(Object source, int i, int i2, DecodeOptions decodeOptions) throws IOException {
            // StreamUtils.toByteBuffer turns the stream into a ByteBuffer before the source is
            // created, so decoding works on buffered bytes rather than on the live stream.
            return AnimatedImageDecoders2.decodeAnimated(ImageDecoder.createSource(StreamUtils.toByteBuffer((InputStream) source)), i, i2, decodeOptions);
        }

        @Override
        public final boolean canDecode(Object source, DecodeOptions decodeOptions) throws IOException {
            InputStream inputStream = (InputStream) source;
            AnimatedImageDecoders2 animatedImageDecoders2 = this.decoder;
            // Unlike the ByteBuffer path, this type lookup also receives the header parser list.
            ImageHeaderParser.ImageType type = com.bumptech.glide.load.g.f(animatedImageDecoders2.drawables, inputStream, animatedImageDecoders2.parser);
            if (type == ImageHeaderParser.ImageType.ANIMATED_WEBP || (Build.VERSION.SDK_INT >= 31 && type == ImageHeaderParser.ImageType.ANIMATED_AVIF)) {
                return true;
            }
            return false;
        }
    }

    public AnimatedImageDecoders2(ArrayList arrayList, HeaderParserList headerParserList) {
        this.drawables = arrayList;
        this.parser = headerParserList;
    }

    public static ImageResourceDecoder createDecoder(ArrayList arrayList, HeaderParserList headerParserList) {
        // Each call builds a fresh wrapper around the given list and parser and returns the
        // ByteBuffer decoder for it.
        return new ByteBufferDecoder(new AnimatedImageDecoders2(arrayList, headerParserList));
    }

    public static DecodedResource decodeAnimated(ImageDecoder.Source source, int i, int i2, DecodeOptions decodeOptions) throws IOException {
        // HeaderListener receives the target size and options while decoding. Any drawable that is
        // not an AnimatedImageDrawable, for example a BitmapDrawable, is reported as an
        // IOException instead of being returned.
        Drawable decodeDrawable = ImageDecoder.decodeDrawable(source, new HeaderListener(i, i2, decodeOptions));
        if (decodeDrawable instanceof AnimatedImageDrawable) {
            return new AnimatedDrawableResource((AnimatedImageDrawable) decodeDrawable);
        }
        throw new IOException("Received unexpected drawable type for animated image, failing: ".concat(String.valueOf(decodeDrawable)));
    }

    public static ImageResourceDecoder createStreamDecoder(ArrayList arrayList, HeaderParserList headerParserList) {
        // Stream counterpart of createDecoder, again building a fresh wrapper for every call.
        return new StreamDecoder(new AnimatedImageDecoders2(arrayList, headerParserList));
    }
}
