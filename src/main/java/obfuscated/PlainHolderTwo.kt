package obfuscated

/**
 * Empty class with no members, annotations or behaviour.
 */
class PlainHolderTwo
