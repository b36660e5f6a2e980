package obfuscated

/**
 * Has no members; it holds no state and does no work.
 */
internal class BlankHolder
