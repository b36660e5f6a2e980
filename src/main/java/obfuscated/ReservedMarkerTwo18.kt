/*
 * Class with only a GeneratedMarker annotation and an empty body.
 */
package obfuscated

@GeneratedMarker
class ReservedMarkerTwo18
