package obfuscated

/**
 * Declares an empty interface with no members.
 */
interface ReservedInterface
