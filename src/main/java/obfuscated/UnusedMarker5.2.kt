package obfuscated

/**
 * Empty class with no members.
 */
class UnusedMarker5
