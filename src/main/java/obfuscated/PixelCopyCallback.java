/*
 * Turns the result code of a PixelCopy request into an ImageResult passed to the captured
 * callback. Code 0, success, delivers the bitmap captured at construction; every other code
 * delivers an Error holding an Exception whose message describes that failure. The callback is
 * called once per completion.
 */
package obfuscated;

import android.graphics.Bitmap;
import android.view.PixelCopy;

import kotlin.jvm.functions.Function1;

public final class PixelCopyCallback implements PixelCopy.OnPixelCopyFinishedListener {
    public final Function1 bitmapCallback;
    public final Bitmap bitmap;

    public PixelCopyCallback(Function1 bitmapCallback, Bitmap bitmap) {
        this.bitmapCallback = bitmapCallback;
        this.bitmap = bitmap;
    }

    @Override
    public final void onPixelCopyFinished(int result) {
        Function1 bitmapCallback = this.bitmapCallback;
        Intrinsics.checkNotNullParameter(bitmapCallback, "$bitmapCallback");
        // Nonzero codes follow PixelCopy's error constants: 2 is a timeout, 3 a source without
        // data, 4 an invalid source and 5 an invalid destination.
        if (result != 0) {
            if (result == 2) {
                Exception exception = new Exception("A timeout occurred while trying to acquire a buffer from the source to copy from.");
                bitmapCallback.invoke(new ImageResult.Error(exception));
                return;
            } else if (result == 3) {
                Exception exception = new Exception("The source has nothing to copy from. When the source is a Surface this means that no buffers have been queued yet. Wait for the source to produce a frame and try again.");
                bitmapCallback.invoke(new ImageResult.Error(exception));
                return;
            } else if (result == 4) {
                Exception exception = new Exception("It is not possible to copy from the source. This can happen if the source is hardware-protected or destroyed.");
                bitmapCallback.invoke(new ImageResult.Error(exception));
                return;
            } else if (result != 5) {
                Exception exception = new Exception("The pixel copy request failed with an unknown error.");
                bitmapCallback.invoke(new ImageResult.Error(exception));
                return;
            } else {
                Exception exception = new Exception("The destination isn't a valid copy target. If the destination is a bitmap this can occur if the bitmap is too large for the hardware to copy to. It can also occur if the destination has been destroyed");
                bitmapCallback.invoke(new ImageResult.Error(exception));
                return;
            }
        }
        Bitmap bitmap = this.bitmap;
        // A null bitmap fails here with a null-expression error instead of reaching the callback
        // as a success.
        Intrinsics.checkNotNullExpressionValue(bitmap, "bitmap");
        bitmapCallback.invoke(new ImageResult.Success(bitmap));
    }
}
