package obfuscated

/**
 * Carries only the marker annotation and has no members.
 */
@GeneratedMarker
class PlaceholderC2
