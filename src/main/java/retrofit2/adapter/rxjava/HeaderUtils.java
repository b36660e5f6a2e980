package retrofit2.adapter.rxjava;

import java.util.Locale;

public class HeaderUtils {

  private HeaderUtils() {
  }

  /**
   * Matches by prefix after trimming and lowercasing, so the first comma-separated token starting
   * with the directive wins. A token with no "=" throws ArrayIndexOutOfBoundsException. Returns
   * null when the header is null or nothing matches.
   */
  public static String getCacheControlDirective(final String direcive, final String header) {
    if (header != null) {
      String[] tokens = header.split(",");
      for (String token : tokens) {
        if (normalize(token).startsWith(normalize(direcive))) {
          final String values = token.split("=")[1];
          return values.trim();
        }
      }
    }
    return null;
  }

  public static <R> String getCacheControlDirective(final retrofit2.Call<R> call, final String directive) {
    return getCacheControlDirective(directive, call.request().header(CACHE_CONTROL));
  }

  public static String normalize(final String string) {
    return string.trim().toLowerCase(Locale.getDefault());
  }

  public static final String STALE_WHILE_REVALIDATE = "stale-while-revalidate";
  public static final String CACHE_CONTROL = "Cache-Control";
}
