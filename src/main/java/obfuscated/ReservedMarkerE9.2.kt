package obfuscated

/**
 * Empty class with no members or behaviour of its own.
 */
class ReservedMarkerE9
