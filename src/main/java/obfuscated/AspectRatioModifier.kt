/*
 * Layout modifier node that measures its single child at one exact size derived from ratioWidth,
 * ratioHeight and the incoming constraints, then reports that child's size as its own.
 */
package obfuscated

import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasureScope

/**
 * Modifier node that keeps its content at the aspect ratio [ratioWidth]:[ratioHeight].
 */
@CallTree
class AspectRatioModifier : Modifier.Node(), LayoutModifierNode {
    /**
     * Both default to 0, and the one-side-unbounded branches divide by ratioWidth or ratioHeight,
     * so both must be non-zero before those branches run.
     */
    var ratioWidth: Int = 0
    var ratioHeight: Int = 0

    override fun MeasureScope.measure(
        measurable: Measurable,
        constraints: Constraints
    ): MeasureResult {
        val desiredSize = constraints.constrain(IntSize(ratioWidth, ratioHeight))
        // Only height unbounded: width is ratioWidth clamped to the constraints, and height
        // follows the ratio; e.g. 400:300 with max width 320 gives 320×240.
        val modifiedConstraints = if (
            constraints.maxHeight == Int.MAX_VALUE &&
            constraints.maxWidth != Int.MAX_VALUE) {
            val width = desiredSize.width
            val height = width * ratioHeight / ratioWidth
            Constraints(width, width, height, height)
        } else if (constraints.maxWidth == Int.MAX_VALUE &&
            constraints.maxHeight != Int.MAX_VALUE) {
            // Only width unbounded: the mirror case, with width derived from the clamped height.
            val height = desiredSize.height
            val width = height * ratioWidth / ratioHeight
            Constraints(width, width, height, height)
        } else {
            // Both bounded or both unbounded: the ratio size is clamped on each axis separately,
            // so clamping one side can change the ratio.
            val width = desiredSize.width
            val height = desiredSize.height
            Constraints(width, width, height, height)
        }

        val placeable = measurable.measure(modifiedConstraints)

        // The node takes the child's measured size, and placement goes to PlaceableLayoutAction
        // with that placeable.
        return layout(placeable.width, placeable.height, placementBlock = PlaceableLayoutAction(placeable = placeable))
    }
}
