/*
 * ArrayCodec for IntArray that adds no members of its own.
 */
package obfuscated

@ExperimentalApi2
class IntArrayTypeToken() : ArrayCodec<IntArray>()
