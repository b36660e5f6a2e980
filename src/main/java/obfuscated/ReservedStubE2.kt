package obfuscated

/**
 * Defines no members.
 */
class ReservedStubE2
