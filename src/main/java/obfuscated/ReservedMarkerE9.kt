package obfuscated

/**
 * Empty class with no fields or methods of its own.
 * Empty class with no members or behaviour of its own.
 */
@GeneratedMarker
class ReservedMarkerE9
