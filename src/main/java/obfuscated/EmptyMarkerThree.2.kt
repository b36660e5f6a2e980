package obfuscated

/**
 * Declares nothing; it only carries the GeneratedMarker annotation.
 */
@GeneratedMarker
class EmptyMarkerThree
