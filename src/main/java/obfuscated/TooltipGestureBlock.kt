/*
 * Coroutine block that shows the tooltip state and then throws NullPointerException.
 */
package obfuscated

class TooltipGestureBlock(
    private val state: BasicTooltipState,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val priority: MutatePriority = MutatePriority.Default
        this.state.show()
        throw NullPointerException()
    }
}
