/*
 * Draws one lazy-list item: a centered Box that, when options.animateItems is set, carries
 * animateItem with a tween fade-in and spring placement and fade-out at stiffness 400. Without
 * that flag the Box gets a plain Modifier. The content lambda is called inside the Box with a
 * modifier that adds the shape and label test tag and fills the width, so animation stays on the
 * outer Box.
 */
package obfuscated

import androidx.compose.animation.core.VisibilityThreshold
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.IntOffset

@GeneratedMarker
internal class ItemContentRenderer(
    val options: ListOptions,
    val contentComposable: @Composable (modifier: Modifier) -> Unit,
    val shape: ContentShape,
    val label: String
) {
    @Composable
    operator fun invoke(lazyItemScope: LazyItemScope) {
        val itemModifier = if (options.animateItems) {
            with(lazyItemScope) {
                Modifier.animateItem(
                    fadeInSpec = tween(),
                    placementSpec = spring(
                        stiffness = 400.0f,
                        visibilityThreshold = IntOffset.VisibilityThreshold
                    ),
                    fadeOutSpec = spring(stiffness = 400.0f)
                )
            }
        } else {
            Modifier
        }
        Box(
            modifier = itemModifier,
            contentAlignment = Alignment.Center,
            propagateMinConstraints = false
        ) {
            // The modifier is built fresh here rather than reusing itemModifier, so the animation
            // is never applied twice.
            val modifier = Modifier.testTagModifier(shape, label).fillMaxWidth()
            contentComposable(modifier)
        }
    }
}
