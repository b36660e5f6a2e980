/*
 * Supplies a remembered ComposeColor that pairs the default color with an offset packed from
 * density-converted sizes.
 */
package obfuscated

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

public object ColorDefaults2 {
	@Composable
	@JvmStatic
	public fun rememberShadowOffset(): ComposeColor {
		val color = ColorConstants.defaultColor
		val density = UiLocals.localDensity.current
		// The remember call has no keys, so the density read on the first composition is kept even
		// if density changes later. The offset stays 0 unless SizeInDp.equal(0L, 0L) returns
		// false.
		return remember {
			var offset = 0L
			if (!SizeInDp.equal(0L, 0L)) {
				offset = packSize(density.dpToPx(SizeInDp.width(0L)), density.dpToPx(SizeInDp.height(0L)))
			}
			ComposeColor(color, offset)
		}
	}
}
