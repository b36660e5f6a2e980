package obfuscated

/**
 * Empty class with no members or behaviour.
 * Empty class with no members; carries only the marker annotation.
 */
@GeneratedMarker
class ReservedMarkerL5
