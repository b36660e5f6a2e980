/*
 * Declares an empty public class whose only feature is the GeneratedMarker annotation.
 */
package obfuscated

@GeneratedMarker
public class AnnotatedMarkerFour
