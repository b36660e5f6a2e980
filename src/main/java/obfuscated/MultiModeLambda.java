/*
 * One Function1 class covers three cases, chosen by mode. Mode 0 draws one circle whose radius and
 * alpha come from two animated values. Mode 1 draws a radio button on a canvas. Any other mode
 * places measured children against the right and bottom of the given constraints, shifted
 * vertically by an animated offset. The first constructor always selects mode 2; the second takes
 * the mode explicitly. primary and extra hold the two captured objects.
 */
package obfuscated;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

public final class MultiModeLambda implements Function1 {
	public final int mode;
	/**
	 * Packed long with a different use in each mode: the argument after the radius in mode 0, the
	 * colour of the first circle in mode 1, and the parent constraints in the layout mode.
	 */
	public final long value;
	public final Object primary;
	public final Object extra;

	public MultiModeLambda(AnimatedOffsetState blockItemIds, long offset, List measurables) {
		this.mode = 2;
		this.primary = blockItemIds;
		this.value = offset;
		this.extra = measurables;
	}

	public MultiModeLambda(long value, ComposeState first, ComposeState second, int mode) {
		this.mode = mode;
		this.value = value;
		this.primary = first;
		this.extra = second;
	}

	@Override
	public final Object invoke(Object receiver) {
		Object second = extra;
		Object first = primary;

		switch (mode) {
			case 0: {
				Defaults scope = (Defaults) receiver;
				FloatProvider radius = (AnimatedFloat) first;
				NullChecks.checkParameter(radius, "$pulseCircleRadius$delegate");
				FloatProvider alpha = (AnimatedFloat) second;
				NullChecks.checkParameter(alpha, "$pulseCircleAlpha$delegate");
				NullChecks.checkParameter(scope, "$this$drawBehind");
				ProviderHolder.instance.getClass();
				long color = ProviderHolder.defaultProvider.color;
				final float radiusValue = radius.current();
				float alphaValue = alpha.current();
				Defaults.drawCircleDefault(scope, color, radiusValue, value, alphaValue, null, 0, 112);
				return UnitValue.INSTANCE;
			}
			case 1: {
				Defaults scope = (Defaults) receiver;
				float rippleRadius = RadioDefaults.rippleRadius;
				ComposeState radioColor = (ComposeState) first;
				NullChecks.checkParameter(radioColor, "$radioColor");
				ComposeState dotRadius = (ComposeState) second;
				NullChecks.checkParameter(dotRadius, "$dotRadius");
				NullChecks.checkParameter(scope, "$this$Canvas");
				float strokeWidth = scope.toPx(RadioDefaults.strokeWidth);
				float radius = RadioDefaults.radius;
				float radiusPx = scope.toPx(radius);
				// Each radius is reduced by half the stroke width; for example, a 2px stroke with
				// a 10px radius draws at 9px.
				float halfStroke = strokeWidth / 2;
				// Three circles are drawn in order: a filled one in value's colour, a stroked ring
				// in the current radio colour, then a dot only while the dot radius is above zero,
				// so a 0dp dot draws nothing.
				Defaults.drawCircleDefault(scope, value, radiusPx - halfStroke, 0L, 0.0F, null, 0, 124);
				Defaults.drawCircleDefault(scope, ((ColorValue) radioColor.getValue()).value, scope.toPx(radius) - halfStroke, 0L, 0.0F, new StrokeStyle(strokeWidth, 0.0F, 0, 0, null, 30), 0, 108);
				if (Float.compare(((DpValue) dotRadius.getValue()).value, 0) > 0) {
					Defaults.drawCircleDefault(scope, ((ColorValue) radioColor.getValue()).value, scope.toPx(((DpValue) dotRadius.getValue()).value) - halfStroke, 0L, 0.0F, NoOpSpec.INSTANCE, 0, 108);
				}

				return UnitValue.INSTANCE;
			}
			default: {
				androidx.compose.ui.layout.e0.a placementScope = (androidx.compose.ui.layout.e0.a) receiver;

				AnimatedOffsetState state = (AnimatedOffsetState) first;
				NullChecks.checkParameter(state, "$state");

				List measurables = (List) second;
				NullChecks.checkParameter(measurables, "$measurables");
				NullChecks.checkParameter(placementScope, "$this$layout");

				// The offset is read once, so every child gets the same shift within one placement
				// pass.
				final float currentOffset = state.getCurrentOffset();

				final long constraints = value;

				// Each child is measured once, with constraints that copyDefault derives from the
				// parent constraints.
				long childConstraints = SizeUtils.copyDefault(constraints, 0, 0, 0, 0, 10);

				Iterable items = (Iterable) measurables;

				final ArrayList placeables = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(items, 10));

				for (LayoutMeasurable measurable : (Iterable<LayoutMeasurable>) items) {
					placeables.add(measurable.measure(childConstraints));
				}

				for (androidx.compose.ui.layout.e0 placeable : (ArrayList<androidx.compose.ui.layout.e0>) placeables) {
					// x is the maximum width minus the placeable's a_4, so with a 300px maximum
					// and a_4 of 100 x becomes 200; y is found the same way from b, then the
					// rounded offset is added.
					int x = SizeUtils.maxWidth(constraints) - placeable.a_4;

					int y = SizeUtils.maxHeight(constraints) - placeable.b;

					placementScope.o(placeable, x, MathUtils.roundToInt(currentOffset) + y, 0.0F);
				}

				return UnitValue.INSTANCE;
			}
		}
	}
}
