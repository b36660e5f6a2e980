package obfuscated

/**
 * Empty class with no members or behaviour.
 */
class ReservedMarkerFive
