/*
 * Converts between bytes and URL-safe Base64 text without padding or line wrapping; a null input
 * returns null instead of reaching the Android codec.
 */
package obfuscated;

import android.util.Base64;

@ClassMarker
public final class Base64Codec {
  public static byte[] decode(String input) {
    if (input == null) return null;
    return Base64.decode(input, Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
  }

  public static String encode(byte[] input) {
    if (input == null) return null;
    return Base64.encodeToString(input, Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
  }
}
