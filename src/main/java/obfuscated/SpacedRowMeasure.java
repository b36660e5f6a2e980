/*
 * Layout measure step for a single child. It converts the padding to pixels and measures the child
 * with the constraints offset vertically by twice that amount. It reports the child's a_4 as width
 * and its b minus the total padding as height, and places the child through PlacementLambda.
 */
package obfuscated;

import kotlin.jvm.functions.Function3;

public final class SpacedRowMeasure implements Function3 {
	public final float padding;

	public SpacedRowMeasure(float padding) {
		this.padding = padding;
	}

	@Override
	public final Object invoke(Object scopeArg, Object measurableArg, Object constraintsArg) {
		androidx.compose.ui.layout.M scope = (androidx.compose.ui.layout.M) scopeArg;
		final LayoutMeasurable measurable = (LayoutMeasurable) measurableArg;
		SizeUtils constraints = (SizeUtils) constraintsArg;
		float defaultSpacing = SpacingDefaults.defaultSpacing;
		int paddingPx = scope.H1(this.padding);
		long constraintsValue = constraints.value;
		// For example, a padding of 8px gives a total of 16, so a child whose b is 56 is reported
		// with height 40.
		int totalPadding = paddingPx * 2;
		androidx.compose.ui.layout.e0 placeable = measurable.measure(ConstraintsUtils.offset(0, totalPadding, constraintsValue));
		int height = placeable.b - totalPadding;
		return androidx.compose.ui.layout.M.q1(scope, placeable.a_4, height, new PlacementLambda(paddingPx, 2, placeable));
	}
}
