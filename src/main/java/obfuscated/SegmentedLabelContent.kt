/*
 * Renders the segment for one animated index, choosing its colour and test tag by whether that
 * index equals currentIndex.
 */
package obfuscated

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/**
 * Animated content: a filled box in the item's colour, tagged for tests.
 */
private class SegmentedLabelContent(
    private val currentIndex: Int,
    private val selectedColor: Long,
    private val unselectedColor: Long,
    private val labels: LabelConfig,
) : ComposableFunction4<AnimatedContentReceiver, Int, Composer?, Int, Unit> {
    override fun invoke(scope: AnimatedContentReceiver, index: Int, composer: Composer?, ignored: Int) {
        // Example: with currentIndex 2, index 2 gets selectedColor and index 1 gets
        // unselectedColor.
        val color = if (index == currentIndex) selectedColor else unselectedColor
        val selectedSuffix = if (index == currentIndex) " current" else ""
        // With testTagPrefix "seg" and currentIndex 2, index 2 yields "seg2 current" and index 1
        // yields "seg2".
        val label = labels.testTagPrefix + currentIndex + selectedSuffix
        androidx.compose.foundation.layout.j.a(
            androidx.compose.ui.platform.y0.a(
                androidx.compose.foundation.g.b(
                    Modifier.then(androidx.compose.foundation.layout.o0.c),
                    color,
                    DefaultShapes.plain,
                ),
                label,
            ),
            composer,
            0,
        )
    }
}
