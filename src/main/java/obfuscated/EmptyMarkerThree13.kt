/*
 * An empty class with no members, carrying only the GeneratedMarker annotation.
 */
package obfuscated

@GeneratedMarker
class EmptyMarkerThree13
