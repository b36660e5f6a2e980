package obfuscated

/**
 * Declares an empty class that has no members or behavior.
 */
class PlaceholderIsland
