/*
 * Receives a layout scope and hands the optional indicator, the icon and the ripple to e0.a.r in
 * that order, each with an x and y. Only the indicator's position is computed here; the other two
 * positions arrive precomputed.
 */
package obfuscated

import kotlin.jvm.internal.Lambda

internal class IconLayoutPlacer(
	private val iconX: Int,
	private val iconY: Int,
	private val rippleX: Int,
	private val rippleY: Int,
	private val width: Int,
	private val height: Int,
	private val indicatorPlaceable: androidx.compose.ui.layout.e0?,
	private val iconPlaceable: androidx.compose.ui.layout.e0,
	private val indicatorRipplePlaceable: androidx.compose.ui.layout.e0
) : Lambda<Unit>(1), (androidx.compose.ui.layout.e0.a) -> Unit {
	override fun invoke(layout: androidx.compose.ui.layout.e0.a) {
		val inactiveIndicatorPlaceable = indicatorPlaceable
		if (inactiveIndicatorPlaceable != null) {
			// The indicator is centred by halving each difference: width 48 and a_4 24 give x 12,
			// and integer division drops odd remainders, so 49 also gives 12.
			val indicatorX = (width - inactiveIndicatorPlaceable.a_4) / 2
			val indicatorY = (height - inactiveIndicatorPlaceable.b) / 2
			androidx.compose.ui.layout.e0.a.r(layout, inactiveIndicatorPlaceable, indicatorX, indicatorY)
		}
		androidx.compose.ui.layout.e0.a.r(layout, iconPlaceable, iconX, iconY)
		androidx.compose.ui.layout.e0.a.r(layout, indicatorRipplePlaceable, rippleX, rippleY)
	}
}
