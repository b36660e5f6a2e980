package obfuscated

/**
 * Empty class marked with GeneratedMarker; it declares no members.
 */
@GeneratedMarker
class ReservedMarker052
