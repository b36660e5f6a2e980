/*
 * Function reference that maps a slider value through scaleRange. It passes the value range's
 * start and end as floats, the value, and the current elements of trackStart and trackEnd.
 */
package obfuscated

import kotlin.jvm.functions.Function1

internal class SliderValueScaler(
  private val `$valueRange`: FloatRangeValue<Float>,
  private val `$trackStart`: AtomicCounters.SliderMetric,
  private val `$trackEnd`: AtomicCounters.SliderMetric,
) : FunctionReferenceBase(1, RuntimeChecks.ReferenceOwner::class.java, "scaleToOffset",
    "invoke_SRwLumI\$scaleToOffset(Lkotlin/ranges/ClosedFloatingPointRange;Lkotlin/jvm/internal/Ref\$FloatRef;Lkotlin/jvm/internal/Ref\$FloatRef;F)F", 0),
    Function1<Float, Float> {
  /**
   * The track bounds are read on every call rather than captured at construction, so later changes
   * to their element take effect.
   */
  public override fun invoke(value: Float): Float = scaleRange((`$valueRange`.start as Number).toFloat(),
      (`$valueRange`.endInclusive as Number).toFloat(), value, `$trackStart`.element, `$trackEnd`.element)
}
