/*
 * Builds one "kotlin.ULong" descriptor at initialization, and d() always returns that same
 * descriptor.
 */
package obfuscated

@ExperimentalApi2
object ULongSerializer : W54<LongValue2> {
    val descriptor: InlineLabel

    init {
        descriptor = SerializerFactory2.create("kotlin.ULong", LongPrimitiveSerializer)
    }

    override fun d(): StyledLabel = descriptor
}
