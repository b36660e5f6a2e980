package obfuscated

/**
 * Declares no members, so instances differ only by identity.
 */
class EmptyHolder
