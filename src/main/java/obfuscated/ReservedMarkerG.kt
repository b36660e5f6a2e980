package obfuscated

/**
 * Marker class with no members or behavior of its own.
 * Empty class with no members or behaviour of its own.
 */
@GeneratedMarker
class ReservedMarkerG
