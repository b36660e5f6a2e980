package obfuscated

/**
 * Declares an empty class with no members and no behavior.
 */
class PlaceholderPrairie
