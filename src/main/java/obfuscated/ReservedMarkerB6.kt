/*
 * An empty public class with no members, marked only with GeneratedMarker.
 */
package obfuscated

@GeneratedMarker
public class ReservedMarkerB6
