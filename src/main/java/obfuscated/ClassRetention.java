/*
 * Empty marker annotation that is kept in class files but is not visible through reflection at run
 * time.
 */
package obfuscated;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
public @interface ClassRetention {
}
