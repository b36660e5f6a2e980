/*
 * An empty class with only the ClassMarker annotation on it.
 */
package obfuscated

@ClassMarker
public class ReservedY4
