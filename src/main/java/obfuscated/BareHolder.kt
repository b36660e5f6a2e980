package obfuscated

/**
 * Has no members.
 * Has no members, so it holds no state.
 */
class BareHolder
