package obfuscated

/**
 * Declares an empty class with no fields, methods or behavior.
 */
class PlaceholderCompass
