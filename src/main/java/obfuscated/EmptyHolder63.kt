/*
 * Declares an empty class with no members, fields or behavior.
 */
package obfuscated

@ObfuscatedKotlinMetadata
class EmptyHolder63
