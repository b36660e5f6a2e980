/*
 * An empty public class with no members, marked with the GeneratedMarker annotation.
 */
package obfuscated

@GeneratedMarker
public class ReservedMarkerD8
