/*
 * Fixes TypedBase's type argument to a nullable ByteArray and adds no members.
 */
package obfuscated

public class ByteArrayHolder : TypedBase<ByteArray?>()
