package obfuscated

/**
 * [TypeSerializer] for [UShortCollection].
 * @suppress
 */
@InternalSerializerMarker
@ExperimentalApi2
@SerializerMarker
public object ValueSerializer : PrimitiveArrayDescriptor<UShort, UShortCollection, UShortArrayBuilder>(
    UShortSerializerSource
), TypeSerializer<UShortCollection>
