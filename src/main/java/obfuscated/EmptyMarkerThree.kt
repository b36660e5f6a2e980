package obfuscated

/**
 * This is an empty marker class with no members or behaviour.
 * Declares nothing; it only carries the GeneratedMarker annotation.
 */
@GeneratedMarker
internal class EmptyMarkerThree
