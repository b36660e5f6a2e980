/*
 * An empty class marked only with the GeneratedMarker annotation.
 */
package obfuscated

@GeneratedMarker
public final class MarkerAnnotated5
