package obfuscated

/**
 * Empty class with no members, kept only for its annotation.
 */
@GeneratedMarker
class MarkerTen
