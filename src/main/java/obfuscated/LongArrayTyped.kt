/*
 * TypedBase specialised for LongArray; it adds no members of its own.
 */
package obfuscated

class LongArrayTyped : TypedBase<LongArray>()
