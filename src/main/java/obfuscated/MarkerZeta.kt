package obfuscated

/**
 * Declares an empty class with no members, state or behaviour.
 */
class MarkerZeta
