package obfuscated

/**
 * An empty class with no fields, methods or parameters.
 */
class EmptyPlaceholder
