package obfuscated

/**
 * Marker class with no members.
 * Holds no state or members; instances differ only by identity.
 */
@SourceMarker
class EmptyHolderB
