/*
 * Reports a descriptor for kotlin.UInt, built once as an inline type from IntValueSerializer.
 */
package obfuscated

@ExposedApi
internal object UIntSerializer : ValueSerializer<IntValue> {
    private val inlineDescriptor: InlineTypeDescriptor = createInlineDescriptor("kotlin.UInt", IntValueSerializer)

    override val descriptor: TypeDescriptor
        get() = inlineDescriptor
}
