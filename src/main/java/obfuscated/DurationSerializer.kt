/*
 * Declares a Duration serializer whose descriptor is a primitive named kotlin.time.Duration.
 */
package obfuscated

@SerializerMarker
public object DurationSerializer : KSerializer<Duration> {
    override val descriptor: SerialDescriptor = PrimitiveDescriptor("kotlin.time.Duration", PrimitiveKind.i)
}
