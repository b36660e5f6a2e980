package obfuscated

/**
 * This class declares nothing and holds no state at all.
 */
class EmptySlot
