/*
 * Launches a RouteCoroutine for route in scope and returns true without waiting for it to run.
 */
package obfuscated

import kotlin.jvm.functions.Function0

internal class LaunchInScopeLambda(internal val scope: CoroutineScope, internal val route: Route) : Function0<Boolean> {
    override fun invoke(): Boolean {
        CoroutineLauncher.launchWithDefaults(scope, null, null, RouteCoroutine(route, null), 3)
        return true
    }
}
