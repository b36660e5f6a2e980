package obfuscated

/**
 * Has no members and no annotation, so it holds nothing.
 */
class PlainHolder
