package obfuscated

/**
 * A class with no members or annotations.
 * Has no members and no annotation, so it holds nothing.
 */
class PlainHolder
