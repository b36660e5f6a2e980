package obfuscated

/**
 * Empty class with no members or behaviour.
 * Empty class with no members and no annotations.
 */
class ReservedMarkerN0
