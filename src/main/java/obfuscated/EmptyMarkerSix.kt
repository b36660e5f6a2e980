/*
 * Empty class with no members; only the GeneratedMarker annotation is attached.
 */
package obfuscated

@GeneratedMarker
internal class EmptyMarkerSix
