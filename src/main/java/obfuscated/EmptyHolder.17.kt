package obfuscated

/**
 * Has no state or members; instances carry nothing to tell apart.
 */
class EmptyHolder
