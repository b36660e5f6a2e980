package obfuscated

/**
 * Carries only marker annotations and declares no members of its own.
 * Has no members; only carries marker annotations.
 */
@ClassMarker
@GeneratedMarker
class EmptyMarker16
