package obfuscated

/**
 * Declares no members, so every instance is interchangeable and carries no state.
 * Carries only the ClassMarker annotation and declares no members of its own.
 */
@ClassMarker
class EmptyMarker11
