package obfuscated

import kotlin.jvm.internal.Lambda

internal class DrawBlockComposable(
    private val drawBlock: () -> Unit,
    private val coordinator: DrawCoordinator,
) : Lambda<Unit>(2), (CanvasOperations, RenderRequest) -> Unit {
    /**
     * Draws while the layout node is attached, observing reads made by [drawBlock];
     * otherwise records that the draw was skipped.
     */
    override fun invoke(canvas: CanvasOperations, layer: RenderRequest) {
        if (coordinator.layoutNode.isAttached()) {
            // Canvas and layer are assigned before drawBlock runs, so they are in place during the
            // draw.
            coordinator.canvas = canvas
            coordinator.layer = layer
            // requireOwner is reached only after the attached check passes.
            LayoutNodeOwners.requireOwner(coordinator.layoutNode).snapshotObserver.observeReads(
                /* scope = */ coordinator,
                /* onValueChangedForScope = */ DrawCoordinator.onCommitAffectingDraw,
                /* block = */ drawBlock
            )
            // Cleared only after the observed draw returns; if drawBlock throws, the flag keeps
            // its prior value.
            coordinator.drawSkipped = false
        } else {
            coordinator.drawSkipped = true
        }
    }
}
