/*
 * Empty class with the GeneratedMarker annotation and no members at all.
 */
package obfuscated

@GeneratedMarker
class ReservedMarkerThree14
