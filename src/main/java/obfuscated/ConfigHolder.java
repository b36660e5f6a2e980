/*
 * Declares an empty public class annotated with ClassMarker that holds no state.
 */
package obfuscated;

@ClassMarker
public class ConfigHolder {
}
