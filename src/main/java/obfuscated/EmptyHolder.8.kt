package obfuscated

/**
 * Declares no members, so instances carry no state beyond the type.
 */
class EmptyHolder
