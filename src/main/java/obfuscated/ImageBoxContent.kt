/*
 * Builds composable content that shows a remote image with a loading placeholder and an empty
 * failure placeholder. The loading placeholder's height follows the drawable's aspect ratio at
 * half the available width, scaled by display density. That height is remembered and recomputed
 * only when the drawable or the half width changes.
 */
package obfuscated

import android.content.Context
import android.graphics.drawable.Drawable

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

private fun imageBoxContent(
    drawable: Drawable?,
    contentDescription: String,
    modifier: Modifier,
    context: Context,
): @Composable ConstraintsScope.() -> Unit = {
    val halfWidth = maxWidth() * 0.5f
    // Calculate height based on drawable aspect ratio
    val calculatedHeight =
        remember(drawable, halfWidth) {
            val intrinsicWidth = drawable?.intrinsicWidth ?: 0
            val intrinsicHeight = drawable?.intrinsicHeight ?: 0

            // Example: a 200×100 drawable with halfWidth 150 and density 2 gives 100/200·150·2 =
            // 150 pixels. A missing or zero-sized drawable gives 0.
            if (intrinsicWidth > 0 && intrinsicHeight > 0) {
                // Calculate height based on aspect ratio
                (intrinsicHeight.toFloat() / intrinsicWidth * halfWidth * context.resources.displayMetrics.density).toInt()
            } else {
                // Default height if drawable is null or invalid
                0
            }
        }

    RemoteImage(
        contentDescription,
        null,
        modifier,
        loading = ImagePlaceholder.WithContent { ImagePlaceholderBox(calculatedHeight) },
        failure = ImagePlaceholder.Empty(),
    )
}
