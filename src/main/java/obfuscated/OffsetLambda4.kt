/*
 * Returns a FloatPairState packed from the two stored label offsets; density is unused.
 */
package obfuscated

internal class OffsetLambda4(
    private val labelOffsetX: Int,
    private val labelOffsetY: Int
) : Lambda2(1), Function1<Density, FloatPairState> {
    override fun invoke(density: Density) = FloatPairState(pack(labelOffsetX, labelOffsetY))
}
