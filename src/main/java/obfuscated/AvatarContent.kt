/*
 * Shows an avatar composable centered in a box whose graphics layer applies the given opacity and
 * shape.
 */
package obfuscated

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.graphicsLayer

@Composable
private fun AvatarContent(
	avatarOpacity: Float,
	avatarShape: Shape,
	avatar: @Composable () -> Unit
) {
	Box(
		modifier = Modifier
			.graphicsLayer {
				this.alpha = avatarOpacity
				this.shape = avatarShape
				// Without clipping, the shape would not cut off the avatar's drawn content.
				this.clip = true
			},
		contentAlignment = Alignment.Center
	) {
		avatar()
	}
}
