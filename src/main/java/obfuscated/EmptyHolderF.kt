/*
 * Empty class with no members or annotations; instances differ only by identity.
 */
package obfuscated

class EmptyHolderF
