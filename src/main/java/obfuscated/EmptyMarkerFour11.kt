/*
 * Declares an empty class annotated with GeneratedMarker, holding no members.
 */
package obfuscated

@GeneratedMarker
class EmptyMarkerFour11
