package obfuscated

/**
 * Has no members, so two instances are equal only when identical.
 */
class EmptyHolder
