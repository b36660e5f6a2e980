/*
 * Serializes LongArray values by pairing the generic array serializer with the per-element Long
 * serializer.
 */
package obfuscated

@InternalApi
object LongArraySerializer :
    ArrayValueSerializer<Long, LongArray, LongArrayConverter>(LongValueSerializer), ValueSerializer<LongArray>
