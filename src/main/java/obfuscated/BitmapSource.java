/*
 * Declares a source of a Bitmap and a nested Pool contract. The Pool pairs each get with a put,
 * for reusing bitmaps by width, height and config, and byte and int arrays by size.
 */
package obfuscated;

import android.graphics.Bitmap;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public interface BitmapSource 
{
    @Retention(RetentionPolicy.SOURCE)
    @interface SourceRetention {}

    Bitmap getBitmap();

    interface Pool {
        Bitmap getBitmapOfSize(int width, int height, Bitmap.Config config);
        void putBitmap(Bitmap bitmap);
        byte[] getByteArray(int size);
        void putByteArray(byte[] array);
        int[] getIntArray(int size);
        void putIntArray(int[] array);
    }
}
