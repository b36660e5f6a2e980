/*
 * Composable that shows a standard, non-animated skeleton placeholder in a Box whose modifier is
 * built with o0.d and o0.e. Both the modifier and the placeholder size use the dimension resource
 * found for size.
 */
package obfuscated

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.o0
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@GeneratedMarker
@Composable
internal fun LayoutContentLambda2(size: Int) {
    Box(o0.e(o0.d(Modifier, 1.0f), resourceDimension(size))) {
        SkeletonPlaceholder(
            skeletonOrContent = true,
            animated = false,
            size = resourceDimension(size),
            style = PlaceholderStyle.Standard,
        )
    }
}
