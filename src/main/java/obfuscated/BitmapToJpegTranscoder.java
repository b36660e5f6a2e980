/*
 * Transcodes a bitmap resource into a byte-array resource by compressing it as JPEG at quality 100
 * into memory.
 */
package obfuscated;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

public class BitmapToJpegTranscoder implements Transcoder<Bitmap, byte[]> {
    public final Bitmap.CompressFormat format = Bitmap.CompressFormat.JPEG;
    public final int quality = 100;

  @Override
  public final DataResource<byte[]> transcode(DataResource<Bitmap> toTranscode, DecodeOptions options) {
      final ByteArrayOutputStream os = new ByteArrayOutputStream();
      final Bitmap bitmap = toTranscode.get();
      bitmap.compress(format, quality, os);
      // The source is recycled only after compress has filled the stream; the returned resource
      // wraps a copied array.
      toTranscode.recycle();
      return new ByteArrayResource(os.toByteArray());
    }
}
