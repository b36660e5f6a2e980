package obfuscated

/**
 * Empty interface with no members.
 */
interface EmptyContract
