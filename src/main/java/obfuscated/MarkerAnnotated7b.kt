/*
 * An empty class marked only with the GeneratedMarker annotation.
 */
package obfuscated

@GeneratedMarker
final class MarkerAnnotated7b
