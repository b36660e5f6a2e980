/*
 * Callback that launches a LaunchOnScopeBlock for the stored route on the stored coroutine scope,
 * then returns true.
 */
package obfuscated

internal class LaunchOnScopeLambda(
    @JvmField internal val coroutineScope: CoroutineScope,
    @JvmField internal val thisWith: Route
) : () -> Boolean {

    override fun invoke(): Boolean {
        CoroutineLauncher.launchDefault(coroutineScope, null, null, LaunchOnScopeBlock(thisWith, null), 3)
        return true
    }
}
