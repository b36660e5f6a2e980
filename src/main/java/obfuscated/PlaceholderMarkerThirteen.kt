/*
 * Declares an empty class that carries only the ClassMarker annotation and has no members.
 */
package obfuscated

@ClassMarker
class PlaceholderMarkerThirteen
