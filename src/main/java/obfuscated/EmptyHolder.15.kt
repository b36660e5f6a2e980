package obfuscated

/**
 * No members are declared, so instances carry no data.
 */
class EmptyHolder
