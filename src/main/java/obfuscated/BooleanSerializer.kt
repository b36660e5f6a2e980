/*
 * Boolean serializer whose only member is a primitive descriptor named kotlin.Boolean.
 */
package obfuscated

@MetadataInternal
object BooleanSerializer : KSerializer<Boolean> {
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("kotlin.Boolean", Outcome.CaseA)
}
