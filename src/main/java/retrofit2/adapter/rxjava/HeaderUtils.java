package retrofit2.adapter.rxjava;

import java.util.Locale;

public class HeaderUtils {

  private HeaderUtils() {
  }

  /**
   * Matches the whole directive name after trimming and lowercasing, and returns all the text after
   * its first "=" (empty when there is none). Returns null when the header is null or nothing
   * matches.
   */
  public static String getCacheControlDirective(final String direcive, final String header) {
    if (header != null) {
      String[] tokens = header.split(",");
      for (String token : tokens) {
        final String[] parts = token.split("=", 2);
        if (normalize(parts[0]).equals(normalize(direcive))) {
          final String values = parts.length > 1 ? parts[1] : "";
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
