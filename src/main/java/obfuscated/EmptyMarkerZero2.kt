/*
 * Declares an empty class with no members, annotated with GeneratedMarker.
 */
package obfuscated

@GeneratedMarker
class EmptyMarkerZero2
