/*
 * Wraps an animated GIF drawable as a cacheable resource, estimating the memory it uses and
 * releasing everything it holds when recycled.
 */
package obfuscated;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.RequestManager;

public class GifDrawableResource extends BaseDrawableResource<GifImageDrawable> implements Action2 {
    public GifDrawableResource(Drawable drawable) {
        super(drawable);
    }

    @Override
    public final void perform() {
        ((GifImageDrawable) drawable).firstFrame().prepareToDraw();
    }

    @Override
    public final Class getResourceClass() {
        return GifImageDrawable.class;
    }

    @Override
    public final int getSize() {
        // Estimates the bytes held as raw encoded data, plus one byte per main pixel, four per
        // scratch int, plus the first-frame size. For example, 1000 raw bytes, 400 pixels and 400
        // scratch ints give 1000 + 400 + 1600 plus the first frame.
        FrameLoader loader = ((GifImageDrawable) this.drawable).state.frameLoader;
        GifFrameDecoder decoder = loader.gifDecoder;
        return decoder.rawData.limit()
                + decoder.mainPixels.length
                + (decoder.mainScratch.length * 4)
                + loader.firstFrameSize;
    }

    @Override
    public final void recycle() {
        // Stops playback and marks the drawable recycled before releasing anything it holds.
        GifImageDrawable gif = (GifImageDrawable) drawable;
        gif.stop();
        gif.isRecycled = true;
        FrameLoader loader = gif.state.frameLoader;
        loader.callbacks.clear();
        // The first frame goes back to the bitmap pool and the reference is dropped so it cannot
        // be returned twice.
        Bitmap bitmap = loader.firstFrame;
        if (bitmap != null) {
            loader.bitmapPool.put(bitmap);
            loader.firstFrame = null;
        }
        loader.isRunning = false;
        RequestManager requestManager = loader.requestManager;
        FrameLoader.DelayTarget current = loader.current;
        // Each target is cleared and nulled only when present, so frames that were never loaded
        // are tolerated.
        if (current != null) {
            requestManager.clear(current);
            loader.current = null;
        }
        FrameLoader.DelayTarget next = loader.next;
        if (next != null) {
            requestManager.clear(next);
            loader.next = null;
        }
        FrameLoader.DelayTarget pending = loader.pendingTarget;
        if (pending != null) {
            requestManager.clear(pending);
            loader.pendingTarget = null;
        }
        // Decoder byte arrays, the scratch ints and the previous image are handed back to the
        // provider before the references are cleared.
        GifFrameDecoder decoder = loader.gifDecoder;
        decoder.header = null;
        byte[] pixels = decoder.mainPixels;
        LruPoolStrategy.BitmapProvider provider = decoder.bitmapProvider;
        if (pixels != null) {
            provider.putByteArray(pixels);
        }
        int[] scratch = decoder.mainScratch;
        if (scratch != null) {
            provider.putIntArray(scratch);
        }
        Bitmap previous = decoder.previousImage;
        if (previous != null) {
            provider.putBitmap(previous);
        }
        decoder.previousImage = null;
        decoder.rawData = null;
        decoder.isFirstFrameTransparent = null;
        byte[] block = decoder.block;
        if (block != null) {
            provider.putByteArray(block);
        }
        // The loader is marked cleared only after every buffer has been returned.
        loader.isCleared = true;
    }
}
