package obfuscated

/**
 * Declares no members, so every instance is interchangeable and carries no state.
 */
class EmptyMarker11
