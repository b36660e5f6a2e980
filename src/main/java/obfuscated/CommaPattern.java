/*
 * Compiles, when the class loads, a regex that matches a comma and any whitespace around it.
 */
package obfuscated;

import java.util.regex.Pattern;

@ClassMarker
public class CommaPattern {
    static {
        Pattern.compile("\\s*,\\s*");
    }
}
