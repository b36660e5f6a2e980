/*
 * Draws a 40 dp tall row of two equal-width boxes filled with color1 and color2. Only the outer
 * corners are rounded by 8 dp, so the two halves read as one pill-shaped bar split in the middle.
 */
package obfuscated

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

@Composable
fun SkeletonBars(
	modifier: Modifier = Modifier,
	color1: Color,
	color2: Color
) {
	Row(
		modifier = modifier.height(40.dp)
	) {
		// Left half rounds only its start corners. Clip and background use the same shape, so the
		// fill matches the clipped outline.
		Box(
			Modifier
				.weight(1f)
				.fillMaxSize(fraction = 1f)
				.clip(
					shape = RoundedCornerShape(
						topStart = 8.dp,
						bottomStart = 8.dp
					)
				)
				.background(
					color = color1,
					shape = RoundedCornerShape(
						topStart = 8.dp,
						bottomStart = 8.dp
					)
				)
		)
		// Right half mirrors it with end corners.
		Box(
			Modifier
				.weight(1f)
				.fillMaxSize(fraction = 1f)
				.clip(
					shape = RoundedCornerShape(
						topEnd = 8.dp,
						bottomEnd = 8.dp
					)
				)
				.background(
					color = color2,
					shape = RoundedCornerShape(
						topEnd = 8.dp,
						bottomEnd = 8.dp
					)
				)
		)
	}
}
