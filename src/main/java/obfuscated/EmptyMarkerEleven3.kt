/*
 * Empty class with no members, marked only by the GeneratedMarker annotation.
 */
package obfuscated

@GeneratedMarker
class EmptyMarkerEleven3
