package obfuscated

/**
 * Empty class with no members; it carries the marker annotation.
 */
@GeneratedMarker
class MarkerSix
