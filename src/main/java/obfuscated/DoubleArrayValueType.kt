/*
 * Specializes ArrayCodec for DoubleArray values and adds no members.
 */
package obfuscated

@ExperimentalApi
class DoubleArrayValueType : ArrayCodec<DoubleArray>()
