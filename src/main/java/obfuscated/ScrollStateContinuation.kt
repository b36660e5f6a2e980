/*
 * Scrolls scrollState by offsetDifference rounded away from zero, then, if requested, asks the
 * text draw scope to bring rawCursorRect into view.
 */
package obfuscated

import kotlin.math.ceil
import kotlin.math.floor

internal suspend fun TextSelectionNode.scrollStateContinuation(
    offsetDifference: Float,
    shouldBringIntoView: Boolean,
    rawCursorRect: Rect3
) {
    // Round away from zero so that the whole difference is scrolled
    val scrollingOffset = if (!offsetDifference.isNaN() && !offsetDifference.isInfinite()) {
        // For example, 2.3 becomes 3 and -2.3 becomes -3.
        if (offsetDifference > 0.0f) ceil(offsetDifference) else floor(offsetDifference)
    } else {
        offsetDifference
    }
    ScrollActions.scrollBy(scrollState, scrollingOffset)

    if (shouldBringIntoView) {
        val drawScope = textState.drawScope
        drawScope.bringIntoView(rawCursorRect)
    }
}
