package obfuscated

/**
 * Empty class with no members, no state and no annotation attached.
 */
class Placeholder73
