package obfuscated

/**
 * This is an empty class with no members or behaviour.
 * Empty declaration, present only with the GeneratedMarker annotation attached.
 */
@GeneratedMarker
internal class EmptyMarkerFive
