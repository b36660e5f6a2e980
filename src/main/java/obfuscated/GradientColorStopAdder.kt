/*
 * On each call, hands onAddColorStop a pair of 1f and the held color wrapped in aY0.
 */
package obfuscated

internal class GradientColorStopAdder(
  private val onAddColorStop: (rK5<Float, aY0>) -> Unit,
  private val color: Long,
) : nd4<Unit>(0), () -> Unit {
  override fun invoke() {
    onAddColorStop(rK5(1f, aY0(color)))
  }
}
