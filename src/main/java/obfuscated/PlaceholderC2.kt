package obfuscated

/**
 * Carries only its marker annotations and has no members.
 */
@GeneratedMarker
@Marker
class PlaceholderC2
