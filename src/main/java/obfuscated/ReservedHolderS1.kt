package obfuscated

/**
 * An empty class with no annotations, members or behaviour of its own.
 */
class ReservedHolderS1
