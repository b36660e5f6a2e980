package obfuscated

/**
 * Codec for primitive [BooleanArray] values.
 */
@SerializerMarker
object DefaultBooleanArrayMapper : PrimitiveArrayCodec<Boolean, BooleanArray, BooleanArrayAccumulator>(BooleanCodec),
    ValueCodec<BooleanArray>
