/*
 * Empty class with only the GeneratedMarker annotation; it has no members or behavior.
 */
package obfuscated

@GeneratedMarker
public class ReservedMarkerI92
