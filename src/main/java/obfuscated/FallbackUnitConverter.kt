/*
 * Implements UnitConverter. getZeroOffset and getZeroDelta pass a packed value through
 * FloatMathKt.absPackedComponents and the mode through FloatMathKt.useDefaultSpec.
 * createEmptyValue reads PackedVelocity.x and PackedVelocity.y of its value.
 */
package obfuscated

@GeneratedMarker
@DataClassAnnotation
class FallbackUnitConverter : UnitConverter {
    override suspend fun minDimension(value: Long, other: Long): Nothing {
        throw NullPointerException()
    }

    override fun getZeroOffset(mode: Int, value: Long): Long {
        FloatMathKt.absPackedComponents(value)
        FloatMathKt.useDefaultSpec(mode)
        throw NullPointerException()
    }

    override fun getZeroDelta(value: Long, other: Long, mode: Int): Long {
        FloatMathKt.absPackedComponents(other)
        FloatMathKt.useDefaultSpec(mode)
        throw NullPointerException()
    }

    override suspend fun createEmptyValue(value: Long): Any {
        PackedVelocity.x(value)
        PackedVelocity.y(value)
        throw NullPointerException()
    }
}
