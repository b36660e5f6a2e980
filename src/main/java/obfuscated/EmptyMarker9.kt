package obfuscated

/**
 * Carries only marker annotations and declares no members.
 * Carries only marker annotations and declares no members of its own.
 * Empty class with no members; it carries no state.
 */
@GeneratedMarker
@ClassMarker()
class EmptyMarker9
