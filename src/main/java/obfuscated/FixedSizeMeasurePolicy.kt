/*
 * Sizes the layout to the width and height that ConstraintValues reads from the packed
 * constraints, ignores the list it is given, and reuses one placement block for every call.
 */
package obfuscated

import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope

internal object FixedSizeMeasurePolicy : LayoutMeasurePolicy {
  val SIZE_CONSTRAINTS = PlacementLambda(16)

  override fun measure(
    measureScope: MeasureScope,
    list: List<*>,
    constraints: Long
  ): MeasureResult {
    return measureScope.layout(
      ConstraintValues.width(constraints),
      ConstraintValues.height(constraints),
      placementBlock = SIZE_CONSTRAINTS
    )
  }
}
