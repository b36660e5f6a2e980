/*
 * Writes min and max, both zero until set, into a layout scope's properties: min as a DpValue
 * under "min", max via BindingHelper.emitDp under "max".
 */
package obfuscated

import kotlin.jvm.internal.Lambda

@AnnotationD
public class MinMaxLambda : Lambda<Unit>(1), Function1<LayoutScope, Unit> {
  @JvmField
  public var min: Float = 0.0.toFloat()

  @JvmField
  public var max: Float = 0.0.toFloat()

  override fun invoke(scope: LayoutScope) {
    val minValue: DpValue = DpValue(min)
    scope.properties.put(minValue, "min")
    BindingHelper.emitDp(max, scope.properties, "max")
  }}
