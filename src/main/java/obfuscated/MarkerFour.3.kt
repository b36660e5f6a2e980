package obfuscated

/**
 * Empty class with no members, kept for its marker annotation only.
 */
@GeneratedMarker
class MarkerFour
