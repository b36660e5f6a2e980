/*
 * Runs a caller-supplied block against the shared LayoutCoordinator.layerScope, then stores on
 * that scope the result of a call built from three of its fields.
 */
package obfuscated

private class LayerBlockAction(
    private val layerBlock: (androidx.compose.ui.graphics.g) -> Unit
) : Function0<Unit> {

    override fun invoke() {
        val layoutCoordinator0 = LayoutCoordinator.layerScope
        layerBlock.invoke(layoutCoordinator0)
        val layoutCoordinator = layoutCoordinator0
        // This runs after the block so that the stored result reflects whatever the block changed
        // on the scope.
        layoutCoordinator.v = layoutCoordinator.o.a(
            layoutCoordinator.q,
            layoutCoordinator.s,
            layoutCoordinator.r
        )
    }
}
