/*
 * Class with no members, marked only by the GeneratedMarker annotation and doing nothing.
 */
package obfuscated

@GeneratedMarker
public class ReservedMarkerK33
