/*
 * Typed holder for a nullable CharArray, adding nothing to TypedBase.
 */
package obfuscated

class CharArrayValue : TypedBase<CharArray?>()
