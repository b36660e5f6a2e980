/*
 * Turns a packed offset into a float range, using its start and endInclusive as the bounds, and
 * passes that range to onValueChange.
 */
package obfuscated

internal class SliderPositionLambda(
    private val onValueChange: (ClosedFloatingPointRange<Float>) -> Unit
) : LambdaBase<Unit>(1), Function1<PackedOffset, Unit> {

    override fun invoke(packedOffset: PackedOffset) {
        val x = packedOffset.start
        val y = packedOffset.endInclusive

        onValueChange(x..y)
    }
}
