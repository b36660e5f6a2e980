package obfuscated

/**
 * Carries only the marker annotation; it has no members.
 * Has no members.
 */
@ClassMarker
internal class EmptyMarkerA
