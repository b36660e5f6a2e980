package obfuscated

/**
 * Has no body; the GeneratedMarker annotation is its only content.
 */
@GeneratedMarker
class EmptyMarkerFour
