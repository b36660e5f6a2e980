/*
 * Declares an empty class that carries the GeneratedMarker annotation and has no members.
 */
package obfuscated

@GeneratedMarker
class UnusedMarkerSeven6
