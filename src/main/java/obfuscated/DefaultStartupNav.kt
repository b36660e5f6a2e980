package obfuscated

import de.talvovio.libs.navigation.NavController

/**
 * Fills an emptied back stack with the start destination, the dashboard.
 */
class DefaultStartupNav : NavRequest(0) {
    override fun execute(navController: NavController) {
        NavRoute("/dashboard", null).execute(navController)
    }
}
