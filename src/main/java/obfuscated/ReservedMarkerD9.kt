/*
 * An empty public class that carries only the GeneratedMarker annotation and no members.
 */
package obfuscated

@GeneratedMarker
public class ReservedMarkerD9
