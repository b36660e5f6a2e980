/*
 * Declares an empty internal class carrying the GeneratedMarker annotation.
 */
package obfuscated

@GeneratedMarker
internal class ReservedMarkerNine2
