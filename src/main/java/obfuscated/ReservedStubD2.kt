package obfuscated

/**
 * Defines no members.
 */
class ReservedStubD2
