package obfuscated

/**
 * Declares an empty class that holds no members or state.
 */
class PlaceholderOrchid
