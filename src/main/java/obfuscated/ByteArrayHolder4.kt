/*
 * Specializes ArrayCodec for ByteArray, adding no members of its own.
 */
package obfuscated

@ExperimentalApi2
class ByteArrayHolder4 : ArrayCodec<ByteArray>()
