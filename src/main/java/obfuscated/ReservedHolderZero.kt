package obfuscated

/**
 * Empty class; it declares no fields or methods at all.
 */
class ReservedHolderZero
