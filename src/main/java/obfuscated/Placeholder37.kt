package obfuscated

/**
 * Declares no members. Instances compare by identity.
 */
class Placeholder37
