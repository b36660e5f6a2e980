/*
 * Supplies the primitive DOUBLE serial descriptor, named kotlin.Double, for Double values.
 */
package obfuscated

internal object DoubleSerializer : KSerializer<Double> {
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("kotlin.Double", PrimitiveKind.DOUBLE)
}
