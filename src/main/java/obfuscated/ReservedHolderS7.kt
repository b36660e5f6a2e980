package obfuscated

/**
 * A class with no body or members, carrying just the GeneratedMarker annotation.
 */
@GeneratedMarker
class ReservedHolderS7
