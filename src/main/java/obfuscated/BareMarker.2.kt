package obfuscated

/**
 * Declares no members, so every instance is interchangeable and holds no state.
 */
@ClassMetadata
class BareMarker
