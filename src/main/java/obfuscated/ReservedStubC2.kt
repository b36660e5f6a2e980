package obfuscated

/**
 * Defines no members.
 */
class ReservedStubC2
