/*
 * Specialises ArrayCodec for BooleanArray and adds no members of its own.
 */
package obfuscated

@ExperimentalApi2
internal class BooleanArrayTypeToken : ArrayCodec<BooleanArray>()
