/*
 * Empty class bearing just the GeneratedMarker annotation, with no fields or methods.
 */
package obfuscated

@GeneratedMarker
public class ReservedMarkerK42
