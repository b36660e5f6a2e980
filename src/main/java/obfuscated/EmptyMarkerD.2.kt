package obfuscated

/**
 * Has no members.
 */
@GeneratedMarker
class EmptyMarkerD
