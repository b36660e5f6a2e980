package obfuscated

/**
 * Marker class with no members or behavior of its own.
 */
@GeneratedMarker
class ReservedMarkerF
