package obfuscated

/**
 * Serializer for [ByteArray] values.
 */
@PublishedApi
internal object ByteArrayDescriptor :
    PrimitiveArrayDescriptor<Byte, ByteArray, ByteArrayHolder4>(Byte.serializer()),
    TypeSerializer<ByteArray>
