/*
 * Declares an empty class carrying only the GeneratedMarker annotation.
 */
package obfuscated

@GeneratedMarker
class ReservedMarkerFour8
