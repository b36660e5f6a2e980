package obfuscated

/**
 * A class with no members.
 */
class EmptyMarker
