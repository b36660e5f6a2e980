/*
 * Suspending effect that settles the sheet's draggable state with the stored velocity and ignores
 * its scope.
 */
package obfuscated

private class ModalSheetSettleEffect(
    private val sheetState: Route,
    private val velocity: Float
) : suspend (LaunchScope) -> Unit {
    override suspend fun invoke(scope: LaunchScope) {
        sheetState.draggableState.settle(velocity)
    }
}
