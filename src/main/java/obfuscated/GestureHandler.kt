package obfuscated

internal class GestureHandler(
    private val state: DismissibleOverlay
) {
    // Runs the tooltip gesture block for the given input scope.
    suspend fun handleGestures(inputScope: GestureInputScope) {
        // Runs undispatched so gesture handling starts on the current thread without waiting for a
        // dispatch.
        CoroutineScopes.runUndispatched(
            TooltipGestureBlock(inputScope, state, null)
        )
    }
}
