/*
 * Draws the expand icon through ImageWithLabel, with null as the second argument. The icon is
 * rotated 180 degrees when expanded and 0 degrees otherwise.
 */
package obfuscated

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@DataClassAnnotation
@ExperimentalMarker3
@GeneratedMarker
object RotatingIcon {
	init {
		// The padding values built here are not kept.
		InsetValues(Dimens4.h, 0f, Dimens4.h, 0f)
	}

	@Composable
	fun Draw(expanded: Boolean, modifier: Modifier = Modifier) {
		ImageComponents.ImageWithLabel(
			ExpandIcon.vector(),
			null,
			rotate(
				modifier,
				if (expanded) 180f else 0f
			)
		)
	}
}
