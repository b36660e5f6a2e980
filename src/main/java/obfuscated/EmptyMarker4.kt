package obfuscated

/**
 * Carries only marker annotations and declares no members of its own.
 */
@GeneratedMarker
@ClassMarker
class EmptyMarker4
