package obfuscated

/**
 * Empty class with no members, usable only as a type.
 */
class MarkerC6
