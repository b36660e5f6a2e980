/*
 * A measure policy that, on each measure, hands its layout direction to the owning popup layout
 * and then reports a zero-by-zero empty placement, ignoring measurables and constraints.
 */
package obfuscated

import androidx.compose.ui.layout.M

private class LayoutDirectionPolicy(
    @JvmField val owner: PopupLayout,
    @JvmField val layoutDirection: LayoutDirection,
) : RowMeasurePolicy {
    override fun measure(scope: M, measurables: List<*>, constraints: Long): LayoutMeasureResult {
        owner.setParentLayoutDirection(layoutDirection)
        return M.q1(scope, 0, 0, EmptyPlacement.instance)
    }
}
