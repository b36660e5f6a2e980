package obfuscated

/**
 * A class with no members.
 */
internal class EmptyToken
