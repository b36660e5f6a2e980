package obfuscated

/**
 * Defines no members.
 */
class ReservedStubB2
