package obfuscated

/**
 * Declares no members; instances differ only by identity.
 */
class EmptyType
