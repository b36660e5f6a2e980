/*
 * Performs a deferred hit-test step. When invoked, it asks NodeTraversal.nextMatching for the node
 * that follows outOfBoundsHit and matches the hit source's node type. It then passes that node to
 * outer.hitOutOfBounds together with the other captured arguments, all unchanged.
 */
package obfuscated

import androidx.compose.ui.Modifier

@AnnotationD
internal class OutOfBoundsHitTestAction(
    private val outer: HitTestCoordinator,
    private val outOfBoundsHit: Modifier.Node,
    private val hitTestSource: HitTestCoordinator.HitSource,
    private val pointerPosition: Long,
    private val hitTestResult: HitResultCollector,
    private val pointerType: Int,
    private val isInLayer: Boolean,
    private val distanceFromEdge: Float,
    private val isHitInMinimumTouchTargetBetter: Boolean
) : () -> Unit by {
    outer.hitOutOfBounds(
        NodeTraversal.nextMatching(
            outOfBoundsHit,
            hitTestSource.nodeType()
        ),
        hitTestSource,
        pointerPosition,
        hitTestResult,
        pointerType,
        isInLayer,
        distanceFromEdge,
        isHitInMinimumTouchTargetBetter
    )
}
