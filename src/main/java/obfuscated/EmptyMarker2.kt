package obfuscated

/**
 * Carries only the ClassMarker annotation and declares no members of its own.
 * Empty class with no members; it carries no state.
 */
@ClassMarker
class EmptyMarker2
