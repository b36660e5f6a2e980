package obfuscated

/**
 * Has no members.
 */
class BareHolder
