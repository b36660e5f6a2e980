/*
 * Serializer object whose descriptor is named kotlin.UByte and built from ByteValueSerializer.
 */
package obfuscated

/**
 * Serializer for [UnsignedByte] values.
 */
@ExperimentalApi2
public object UByteSerializer : KSerializer<UnsignedByte> {

    override val descriptor: StableLabelKey =
        SerializerFactory2.create("kotlin.UByte", ByteValueSerializer)
}
