/*
 * Holds two read-only Int values, first and second, with no other behavior.
 */
package obfuscated

@DataClassAnnotation
class IntPair(val first: Int, val second: Int)
