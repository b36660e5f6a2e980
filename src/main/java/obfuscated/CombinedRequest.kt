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
 * Makes the dashboard the only entry of the back stack.
 */
fun NavController.navigateHome() {
    navigate(combine(combine(NavOptions(6, false), PopUpTo("dashboard")), NavRoute("/dashboard", null)))
}
