/*
 * Transcoder type from byte-array value holders to Bitmap value holders, with no members of its
 * own.
 */
package obfuscated;

import android.graphics.Bitmap;

final class ByteArrayBitmapTranscoder implements oA5<ValueHolder<byte[]>, ValueHolder<Bitmap>> {
   public ByteArrayBitmapTranscoder() {
   }
}
