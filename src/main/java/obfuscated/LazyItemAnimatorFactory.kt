/*
 * Builds the lazy-layout item animation element from the fade-in, placement and fade-out specs,
 * each of which may be null and is passed on unchanged.
 */
package obfuscated

import androidx.compose.foundation.lazy.layout.LazyLayoutAnimateItemElement
import androidx.compose.ui.Modifier

@TypeMarker
object LazyItemAnimatorFactory : IconSlot {

    override fun createModifier(
        modifier: Modifier.Companion,
        fadeInSpec: TransitionSpec?,
        placementSpec: MotionSpec<*>?,
        fadeOutSpec: MotionSpec<*>?
    ): Modifier {
        val element = LazyLayoutAnimateItemElement(fadeInSpec, placementSpec, fadeOutSpec)
        return element
    }
}
