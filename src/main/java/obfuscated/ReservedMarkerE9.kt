package obfuscated

/**
 * Empty class with no fields or methods of its own.
 */
@GeneratedMarker
class ReservedMarkerE9
