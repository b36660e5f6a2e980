/*
 * An abstract base with a kept no-argument constructor and a nested, source-only marker
 * annotation.
 */
package obfuscated;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public abstract class RestrictedBase {
  @Retention(RetentionPolicy.SOURCE)
  @Keep2
  public @interface RestrictedMarker {}

  @Keep2
  public RestrictedBase() {}
}
