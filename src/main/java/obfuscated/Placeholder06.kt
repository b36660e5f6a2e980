package obfuscated

/**
 * Declares an empty class with no members, marked with GeneratedMarker.
 */
@GeneratedMarker
class Placeholder06
