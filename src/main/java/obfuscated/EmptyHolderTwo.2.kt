package obfuscated

/**
 * Has no members, annotations or supertypes beyond Any.
 */
class EmptyHolderTwo
