package obfuscated

/**
 * An empty class with no members, marked only with the GeneratedMarker annotation.
 */
@GeneratedMarker
class ReservedHolderR7
