package obfuscated

import de.talvovio.libs.navigation.NavController

/**
 * Runs first, then second, as one navigation.
 */
fun combine(first: NavRequest, second: NavRequest): NavRequest = object : NavRequest(0) {
    override fun execute(navController: NavController) {
        first.execute(navController)
        second.execute(navController)
    }
}

/**
 * Makes the dashboard the only entry of the back stacks: every tab's stack is emptied, and the
 * dashboard tab's shows the dashboard.
 */
fun NavController.navigateHome() {
    val clearAll = backStacks.keys.fold<String, NavRequest>(NavOptions(6, false)) { request, key ->
        combine(combine(request, SelectStack(key)), NavOptions(6, false))
    }
    navigate(combine(combine(combine(clearAll, SelectStack("dashboard")), PopUpTo("dashboard")), NavRoute("/dashboard", null)))
}
