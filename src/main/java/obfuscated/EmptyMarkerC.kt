package obfuscated

/**
 * Carries only marker annotations; it has no members.
 * Has no members.
 */
@ClassMarker
@GeneratedMarker
internal class EmptyMarkerC
