/*
 * Declares an empty class marked with ClassMarker and holding no members.
 */
package obfuscated

@ClassMarker
class EmptyMarkerTwo22
