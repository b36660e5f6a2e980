/*
 * Turns the current indicator offset in dp into a pixel IntOffset on the x axis, with y always 0,
 * rounding through the given density.
 */
package obfuscated

internal class IndicatorOffsetMapper(private val indicatorOffsetState: ComposeState<Dp>) : Lambda<IntOffset>(1), Function1<Density, IntOffset> {
    override operator fun invoke(density: Density): IntOffset = IntOffset(
        density.roundDpToPx(indicatorOffsetState.value.value),
        0,
    )
}
