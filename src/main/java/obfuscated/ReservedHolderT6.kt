package obfuscated

/**
 * An empty class with no members, bearing only the GeneratedMarker annotation.
 */
@GeneratedMarker
class ReservedHolderT6
