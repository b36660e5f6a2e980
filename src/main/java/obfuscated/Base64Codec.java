package obfuscated;

import android.util.Base64;

@ClassMarker
public final class Base64Codec {
  public static byte[] decode(String input) {
    if (input == null) return null;
    return Base64.decode(input, 11);
  }

  public static String encode(byte[] input) {
    if (input == null) return null;
    return Base64.encodeToString(input, 11);
  }
}
