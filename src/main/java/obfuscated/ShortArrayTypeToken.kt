/*
 * Declares an experimental public ArrayCodec subclass for ShortArray that adds no members.
 */
package obfuscated

@ExperimentalApi2
public class ShortArrayTypeToken : ArrayCodec<ShortArray>()
