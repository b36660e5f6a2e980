/*
 * When invoked, launches a ScopeLaunchBlock bound to owner in the coroutine scope that owner
 * supplies.
 */
package obfuscated

private class LaunchOnScopeAction(
    private val owner: ScopeHost,
) : Function0<Unit> {

    override fun invoke() {
        CoroutineLauncher.launch(
            owner.coroutineScope(),
            null,
            null,
            ScopeLaunchBlock(owner, null),
            3
        )
    }
}
