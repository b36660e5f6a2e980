/*
 * Bodyless class; instances get only the equality and hashing inherited from Any.
 */
package obfuscated

class PlaceholderD9
