/*
 * Groups an empty abstract Handle type and a marker annotation. Source retention means the
 * compiler drops the marker from class files.
 */
package obfuscated;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public abstract class ViewBase2 {
   public abstract static class Handle {
   }

   @Retention(RetentionPolicy.SOURCE)
   @Keep2
   public @interface SourceMarker {
   }
}
