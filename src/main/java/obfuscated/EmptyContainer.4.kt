package obfuscated

/**
 * Declares no members, so instances have neither state nor behaviour.
 */
class EmptyContainer
