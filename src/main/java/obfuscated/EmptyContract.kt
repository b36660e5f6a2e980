package obfuscated

/**
 * Declares no members; implementing it adds only the type.
 * Empty interface with no members.
 */
interface EmptyContract
