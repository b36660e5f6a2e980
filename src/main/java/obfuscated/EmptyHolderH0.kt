package obfuscated

/**
 * Declares no members or annotation; instances carry no state at all.
 */
class EmptyHolderH0
