package obfuscated

/**
 * This is an empty marker class with no members or behaviour.
 * Empty class whose only content is the GeneratedMarker annotation.
 */
@GeneratedMarker
internal class EmptyMarkerTwo
