/*
 * Decoder that passes a Drawable straight through: it reports every Drawable source as decodable
 * and wraps it in a DrawableHolder, without using the requested width and height.
 */
package obfuscated;

import android.graphics.drawable.Drawable;

public class DrawableResourceDecoder implements UR6<Drawable, Drawable> {
   @Override
   public final boolean canDecode(Object source, DecodeOptions options) {
      Drawable drawable = (Drawable) source;
      return true;
   }

   @Override
   public final OR6 decode(Object source, int width, int height, DecodeOptions options) {
      Drawable drawable = (Drawable) source;
      if(drawable != null) {
         return new DrawableHolder(drawable);
      }
      // A null source yields null rather than an empty holder.
      return null;
   }
}
