/*
 * A class with no members, only the GeneratedMarker annotation applied.
 */
package obfuscated

@GeneratedMarker
class MarkerThree5
