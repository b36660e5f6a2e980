package obfuscated

/**
 * Carries only its marker annotations and has no members.
 */
@GeneratedMarker
@Marker
@TypeMarker
class PlaceholderB2
