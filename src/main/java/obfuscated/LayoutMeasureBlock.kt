/*
 * Passes the placement scope and the captured measurables to measurer.performLayout when invoked.
 */
package obfuscated

import kotlin.jvm.functions.Function1

@ClassMarker
class LayoutMeasureBlock(
	internal val measurer: ConstraintMeasurer,
	internal val measurables: List<*>,
) : Function1<androidx.compose.ui.layout.e0.a, Unit> {
	override fun invoke(placementScope: androidx.compose.ui.layout.e0.a) {
		measurer.performLayout(placementScope, measurables)
	}
}
