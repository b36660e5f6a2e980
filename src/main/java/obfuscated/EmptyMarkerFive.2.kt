package obfuscated

/**
 * Empty declaration, present only with the GeneratedMarker annotation attached.
 */
@GeneratedMarker
class EmptyMarkerFive
