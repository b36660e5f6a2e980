package obfuscated

/**
 * Defines no members.
 */
class ReservedStubA2
