package obfuscated

/**
 * This is an empty marker class with no members or behaviour.
 * Has no body; the GeneratedMarker annotation is its only content.
 */
@GeneratedMarker
internal class EmptyMarkerFour
