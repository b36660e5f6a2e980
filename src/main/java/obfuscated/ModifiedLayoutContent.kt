package obfuscated

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/**
 * Lays out [content] in a box aligned to the top start that propagates its minimum
 * constraints, after attaching a layout callback built from [measurePolicy] to [modifier].
 *
 * @param modifier The Modifier to be applied to the layout root.
 * @param measurePolicy The state the layout callback is bound to.
 * @param content The actual UI content to be composed inside the layout.
 */
@Composable
internal fun ModifiedLayoutContent(
    modifier: Modifier,
    measurePolicy: LayoutInfoState,
    content: @Composable () -> Unit
) {
    // Remembered without keys, so the callback keeps the first measurePolicy. A later, different
    // state object is not picked up.
    val layoutCallback = remember { LayoutInfoUpdater(0, measurePolicy) }
    val layoutModifier = androidx.compose.ui.layout.U.a(modifier, layoutCallback)

    // propagateMinConstraints hands the box's minimum size to the content, so a single child is at
    // least that large.
    Box(
        modifier = layoutModifier,
        contentAlignment = Alignment.TopStart,
        propagateMinConstraints = true
    ) {
        content()
    }

}
