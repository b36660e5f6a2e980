/*
 * Declares an empty public class carrying only the GeneratedMarker annotation.
 */
package obfuscated

@GeneratedMarker
public class UnusedMarkerSeven4
