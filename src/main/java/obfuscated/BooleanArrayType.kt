/*
 * Specializes TypedBase to BooleanArray and adds no members of its own.
 */
package obfuscated

class BooleanArrayType : TypedBase<BooleanArray>()
