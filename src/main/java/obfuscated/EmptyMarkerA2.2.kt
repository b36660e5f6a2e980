package obfuscated

/**
 * Has no members; it only carries the GeneratedMarker annotation.
 */
@GeneratedMarker
class EmptyMarkerA2
