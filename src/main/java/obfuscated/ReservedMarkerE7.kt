package obfuscated

/**
 * Has no members; only its ClassMarker annotation is carried.
 * Empty class with no members or behaviour of its own.
 */
@ClassMarker
internal class ReservedMarkerE7
