package obfuscated

/**
 * Declares an empty class with no members, fields or behavior.
 */
class PlaceholderKestrel
