/*
 * On invocation, launches a MonthsScrollCoroutine over the months list state in the held coroutine
 * scope.
 */
package obfuscated

private class MonthsScrollLauncher(
    val coroutineScope: CoroutineScopeProvider,
    val monthsListState: PlacementState,
) : () -> Unit {
    override fun invoke() {
        CoroutineLauncher.launch(coroutineScope, null, null, MonthsScrollCoroutine(monthsListState, null), 3)
    }
}
