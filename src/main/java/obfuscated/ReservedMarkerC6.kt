/*
 * An empty public class, without members, that only carries the GeneratedMarker annotation.
 */
package obfuscated

@GeneratedMarker
public class ReservedMarkerC6
