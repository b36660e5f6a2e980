/*
 * Suspend function that calls a() on the given drawer state and does not use the scope it
 * receives.
 */
package obfuscated

import kotlinx.coroutines.CoroutineScope

internal class OpenDrawerSuspend(private val drawerState: DrawerState) : suspend (CoroutineScope) -> Unit {

    override suspend operator fun invoke(scope: CoroutineScope) {
        drawerState.a()
    }

}
