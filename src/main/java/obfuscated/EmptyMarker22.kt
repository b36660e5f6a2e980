package obfuscated

/**
 * Empty class with no members and no behavior of its own.
 */
class EmptyMarker22
