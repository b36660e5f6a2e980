/*
 * Suspending block that settles the route's draggable state with the stored offset; it never uses
 * its scope.
 */
package obfuscated

internal class NestedScrollFlingCoroutine(
    private val state: Route,
    private val offset: Float
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        state.draggableState.settle(offset)
    }
}
